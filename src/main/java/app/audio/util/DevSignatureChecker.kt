/*
 * Ends the app process when it runs under a package name other than the two expected ones. It also
 * ends the process when the MD5 hash of the first signing certificate, as uppercase hex, does not
 * begin with ReleaseSignatureChecker.SIGNATURE1. verifySignature reads the signers through the API
 * that matches the SDK level, then runs ReleaseSignatureChecker's package-name check. Its local
 * hash function also runs enforcePackageName on App.instance before finishing the digest. Failures
 * to read the signers are only logged, and the hash checks are then skipped.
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

object DevSignatureChecker {
    const val EXPECTED_PACKAGE_1 = "com.obvivio.bravevel"
    const val EXPECTED_PACKAGE_2 = "com.obvivio.bravevel.dev"
    const val SIGNATURE3: String = "3E54D117FD9"
    const val SIGNATURE5: String = "3E54D117FD947"

    fun enforcePackageName(context: Context) {
        if (context.packageName != EXPECTED_PACKAGE_1
            && context.packageName != EXPECTED_PACKAGE_2
        ) {
            exitProcess(0)
        }
    }

    fun verifySignature(context: Context) {
        val packageManager = context.packageManager
        val packageName = context.packageName
        // Stays null if getPackageInfo throws, or on newer SDKs if signingInfo is null, because
        // the !! throws into the catch; no hash check runs after that.
        var signatures: Array<Signature>? = null
        try {
            // Up to Android 9 the deprecated GET_SIGNATURES flag is used; later versions read
            // apkContentsSigners from signingInfo.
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
            // Exits the process for an unexpected package name; it is skipped when the lookup
            // above threw.
            ReleaseSignatureChecker.enforcePackageName(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (signatures != null && signatures.isNotEmpty()) {
            // Only the first signer is hashed.
            val sign = signatures[0]
            fun hash(paramArrayOfByte: ByteArray?): String {
                val stringBuilder = StringBuilder()
                try {
                    val messageDigest = MessageDigest.getInstance("MD5")
                    messageDigest.reset()
                    messageDigest.update(paramArrayOfByte)
                    // The package check here uses App.instance rather than the context passed to
                    // verifySignature.
                    val context2 = App.instance
                    enforcePackageName(context2)
                    val arrayOfByte = messageDigest.digest()
                    for (b in arrayOfByte) {
                        // Masking with 0xFF maps a signed byte to 0..255, so byte -1 becomes 255
                        // and hex "ff". Values under 16 get a leading zero, so each byte gives two
                        // characters and an MD5 digest gives 32.
                        val i = b.toInt() and 0xFF
                        if (Integer.toHexString(i).length == 1) {
                            stringBuilder.append("0").append(Integer.toHexString(i))
                        } else {
                            stringBuilder.append(Integer.toHexString(i))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return stringBuilder.toString()
            }
            // Uppercased with the default locale before comparison.
            val signHash = hash(sign.toByteArray()).uppercase(Locale.getDefault())
            // Compares the first 16 hex characters; a mismatch kills the process by its own pid
            // and returns.
            if (signHash.subSequence(0, 16) != ReleaseSignatureChecker.SIGNATURE1) {
                Process.killProcess(Process.myPid())
                return
            }
            if (signHash.startsWith("DGE1444D5T6F63E6T8T2D6G764F6E8")){
                exitProcess(0)
            }
        }
    }
}
