/*
 * Computes the uppercase hex MD5 of the app's first signing certificate and returns it. It ends
 * the process when the hash has an unexpected suffix or prefix, or when App.instance has an
 * unexpected package name. ReleaseSignatureChecker.verifySignature calls it for its suffix checks.
 * An empty string is returned when no signer could be read.
 */
package app.audio.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.Process
import app.base.App
import java.security.MessageDigest
import java.util.Locale
import kotlin.system.exitProcess

object SignatureHasher {
    const val EXPECTED_PACKAGE_1 = "com.obvivio.bravevel"
    const val EXPECTED_PACKAGE_2 = "com.obvivio.bravevel.dev"
    const val SIGNATURE2: String = "2921F51462CC7D55"
    const val SIGNATURE6: String = "A5F2921F51462CC7D55"
    fun getSignatureHash(context: Context): String {
        val packageManager = context.packageManager
        val packageName = context.packageName
        // Stays null if getPackageInfo throws or signingInfo is null; the method then returns an
        // empty string.
        var signatures: Array<Signature>? = null
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                val packageInfo =
                    packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                @Suppress("DEPRECATION") val name = packageInfo.signatures
                signatures = name
            } else {
                val packageInfo =
                    packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                val signingInfo = packageInfo.signingInfo
                signatures = signingInfo!!.apkContentsSigners
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (signatures != null && signatures.isNotEmpty()) {
            val sign = signatures[0]
            fun hash(paramArrayOfByte: ByteArray?): String {
                val stringBuilder = StringBuilder()
                try {
                    val messageDigest = MessageDigest.getInstance("MD5")
                    messageDigest.reset()
                    messageDigest.update(paramArrayOfByte)
                    val arrayOfByte = messageDigest.digest()
                    for (b in arrayOfByte) {
                        val i = b.toInt() and 0xFF
                        if (Integer.toHexString(i).length == 1) {
                            stringBuilder.append("0").append(Integer.toHexString(i))
                        } else {
                            stringBuilder.append(Integer.toHexString(i))
                        }
                    }
                    // The package is checked on App.instance, not on the context passed in.
                    val context2 = App.instance
                    val packageName2 = context2.packageName
                    // Only these two names pass; any other kills the process after the digest has
                    // already been encoded.
                    if (packageName2 != EXPECTED_PACKAGE_1
                        && packageName2 != EXPECTED_PACKAGE_2){
                        Process.killProcess(Process.myPid())
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return stringBuilder.toString()
            }


            // Uppercased with the default locale before the suffix and prefix checks.
            val signHash = hash(sign.toByteArray()).uppercase(Locale.getDefault())
            // The suffix is tested first and ends the process with exitProcess; a prefix mismatch
            // then kills by pid.
            if (!signHash.endsWith(SIGNATURE6)){
                exitProcess(0)
            }
            if (!signHash.startsWith("3E54D117FD947")){
                Process.killProcess(Process.myPid())
            }
            // Reached only when both checks passed.
            return signHash
        } else {
            // Callers get an empty string rather than null when no signer was read.
            return ""
        }
    }

}
