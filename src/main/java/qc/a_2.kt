/*
 * Supplies SSL socket and trust handling on Android. At construction it keeps those rc adapters
 * whose b() returns true. Socket calls then go to the first adapter whose a(sslSocket) is true; if
 * none matches, they do nothing or return null.
 */
package qc

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

class a_2 : h_2() {
    companion object {
        /**
         * Repeats the first adapter's condition: true only when h_2.a_2.c() holds and the API
         * level is Q or later.
         */
        val d: Boolean =
            h_2.a_2.c() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    val c: List<rc.k_2>

    init {
        val adapters = listOf(
            if (h_2.a_2.c() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                rc.a_2()
            } else null,
            rc.j_2(rc.f_2.f),
            rc.j_2(rc.i_2.a),
            rc.j_2(rc.g_2.a),
        )

        c =
            adapters.filterNotNull().filter { it.b() }
    }


    override fun b(manager: X509TrustManager): tc.c_2 {
        // A rejected manager throws IllegalArgumentException. It is caught so that the call falls
        // back to tc.a_2.
        val trustManagerExtensions = try {
            X509TrustManagerExtensions(manager)
        } catch (iae: IllegalArgumentException) {
            null
        }

        val platformTrustManagerExtensions = trustManagerExtensions?.let {
            rc.b_2(
                manager,
                it
            )
        }

        return platformTrustManagerExtensions ?: tc.a_2(c(manager))
    }

    override fun d(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<hc.w_2>
    ) {
        c.find { it.a(sslSocket) }?.d(
            sslSocket,
            hostname,
            protocols
        )
    }

    override fun f(sslSocket: SSLSocket): String? {
        return c.find { it.a(sslSocket) }
            ?.c(sslSocket)
    }

    @SuppressLint("NewApi")
    override fun h(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(
            hostname
        )
    }
}
