/*
 * Classifies the current connection as "wifi", a mobile generation ("2G" to "5G"), "mobile" or
 * "unknown", using the deprecated NetworkInfo APIs. It also probes a list of URLs for the first
 * one that answers a HEAD request with HTTP 200. getNetworkType is synchronous. findAvailableUrl
 * suspends and runs each probe on the IO dispatcher, one at a time in list order.
 */
package app.audio.util

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NetworkUtils {
    fun getNetworkType(application: Application): String {
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // Without an active, available network the method falls through to "unknown".
        if (networkInfo != null && networkInfo.isAvailable) {
            val wifiState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            if (wifiState != null) {
                val state = wifiState.state
                if (state != null) {
                    // Wifi wins whenever its state is CONNECTED or CONNECTING, even if mobile is
                    // also up.
                    if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                        return "wifi"
                    }
                }
            }
            val mobileState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            if (mobileState != null) {
                val state = mobileState.state
                val subtype = mobileState.subtypeName
                when {
                    // Only a CONNECTED or CONNECTING mobile network returns a generation; any
                    // other state reaches "unknown".
                    state == NetworkInfo.State.CONNECTED
                            || state == NetworkInfo.State.CONNECTING ->
                        return when (networkInfo.subtype) {
                            TelephonyManager.NETWORK_TYPE_GPRS
                                , TelephonyManager.NETWORK_TYPE_EDGE
                                , TelephonyManager.NETWORK_TYPE_CDMA
                                , TelephonyManager.NETWORK_TYPE_1xRTT
                                , TelephonyManager.NETWORK_TYPE_IDEN
                                , TelephonyManager.NETWORK_TYPE_GSM-> "2G"
                            TelephonyManager.NETWORK_TYPE_UMTS
                                , TelephonyManager.NETWORK_TYPE_EVDO_0
                                , TelephonyManager.NETWORK_TYPE_EVDO_A
                                , TelephonyManager.NETWORK_TYPE_HSDPA
                                , TelephonyManager.NETWORK_TYPE_HSUPA
                                , TelephonyManager.NETWORK_TYPE_HSPA
                                , TelephonyManager.NETWORK_TYPE_EVDO_B
                                , TelephonyManager.NETWORK_TYPE_EHRPD
                                , TelephonyManager.NETWORK_TYPE_HSPAP
                                , TelephonyManager.NETWORK_TYPE_IWLAN -> "3G"
                            TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                            TelephonyManager.NETWORK_TYPE_NR -> "5G"
                            else -> {
                                // Unlisted subtypes count as "3G" when the subtype name is one of
                                // these three. For example, an unknown code named "WCDMA" gives
                                // "3G", and any other name gives "mobile".
                                if ("TD-SCDMA" == subtype
                                    || "WCDMA" == subtype
                                    || "CDMA2000" == subtype
                                ) {
                                    "3G"
                                } else "mobile"
                            }
                        }
                }
            }
        }
        return "unknown"
    }

    /**
     * Returns the first URL whose HEAD request answers exactly 200, or null when the list is empty
     * or none does. Any other status, such as 204, counts as unavailable.
     */
    suspend fun findAvailableUrl(urls: List<String>): String? {
        for (url in urls) {
            val isAvailable = withContext(Dispatchers.IO) {
                try {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    try {
                        connection.requestMethod = "HEAD"
                        val responseCode = connection.responseCode
                        responseCode == HttpURLConnection.HTTP_OK
                    } finally {
                        // disconnect runs whether reading the response code succeeded or threw.
                        connection.disconnect()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
            if (isAvailable) return url
        }
        return null
    }
}
