// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here), written for this project:
// a plain billing service with only the members the app's SubscriptionCheckWorker and its listeners call. It connects
// at once and answers as a user who owns nothing (an unpaid user); only a test's own call to setOwnedPurchases may
// say otherwise. Listeners are called on the calling thread.
package com.android.billingclient.api

import android.content.Context

class BillingClient private constructor(@Suppress("unused") private val builder: Builder) {

    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {
        isReady = false
    }

    fun queryPurchasesAsync(productType: String, listener: PurchasesResponseListener) {
        if (!isReady) {
            listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
            return
        }
        listener.onQueryPurchasesResponse(
            BillingResult(BillingResponseCode.OK),
            ownedPurchases.filter { it.productType == productType })
    }

    class Builder internal constructor(val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        private var userChoiceBillingListener: UserChoiceBillingListener? = null
        private var pendingPurchases = false

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enableUserChoiceBilling(listener: UserChoiceBillingListener): Builder =
            apply { userChoiceBillingListener = listener }

        fun enablePendingPurchases(): Builder = apply { pendingPurchases = true }

        fun build(): BillingClient {
            requireNotNull(listener) { "Please provide a valid listener for purchases updates." }
            return BillingClient(this)
        }
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
    }

    companion object {
        private var ownedPurchases: List<Purchase> = emptyList()

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)

        /** For tests only: the purchases the (absent) Play account owns; none unless a test sets them. */
        @JvmStatic
        fun setOwnedPurchases(purchases: List<Purchase>) {
            ownedPurchases = purchases
        }
    }
}

class BillingResult internal constructor(val responseCode: Int, val debugMessage: String = "")

/** A purchase record: its product type ([BillingClient.ProductType]), products and state. */
class Purchase(val productType: String, val products: List<String>, val purchaseState: Int) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class UserChoiceDetails internal constructor(val externalTransactionToken: String)

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

interface UserChoiceBillingListener {
    fun userSelectedAlternativeBilling(userChoiceDetails: UserChoiceDetails)
}
