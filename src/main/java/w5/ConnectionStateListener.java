package w5;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.obvivio.bravevel.manager.SubscriptionCheckWorker;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.audio.util.PrefsUtil;

/**
 * The subscription check of SubscriptionCheckWorker: once billing is set up it queries the subscriptions the Play
 * account owns, keeps whether one is purchased under "key_subscribed" in the app's preferences, and releases the
 * worker's latch. A failed setup, a failed query or a lost connection release the latch too and leave the kept
 * value as it was.
 */
public final class ConnectionStateListener implements BillingClientStateListener, PurchasesResponseListener {
    public static final String KEY_SUBSCRIBED = "key_subscribed";
    public final int kind;
    public final SubscriptionCheckWorker worker;

    public ConnectionStateListener(int kind, SubscriptionCheckWorker worker) {
        this.kind = kind;
        this.worker = worker;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            countDown();
            return;
        }
        worker.billingClient.queryPurchasesAsync(BillingClient.ProductType.SUBS, this);
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            boolean subscribed = false;
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    subscribed = true;
                    break;
                }
            }
            PrefsUtil.getPreferences().edit().putBoolean(KEY_SUBSCRIBED, subscribed).apply();
        }
        countDown();
    }

    @Override
    public void onBillingServiceDisconnected() {
        countDown();
    }

    private void countDown() {
        ((CountDownLatch) worker.latch.getValue()).countDown();
    }
}
