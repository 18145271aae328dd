/*
 * Checks from an activity that the app's first signing certificate hashes to the expected MD5
 * value, and exposes a package-name check that exits for unexpected names. verifySignature hashes
 * the signer itself and compares the prefix with DevSignatureChecker.SIGNATURE3. It then asks
 * SignatureHasher.getSignatureHash for a second hash and checks its suffix twice. A prefix
 * mismatch only finishes the activity, while suffix mismatches end the process.
 */
package app.audio.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.Process
import androidx.fragment.app.FragmentActivity
import java.security.MessageDigest
import java.util.Locale
import kotlin.system.exitProcess

object ReleaseSignatureChecker {
    const val EXPECTED_PACKAGE_1 = "com.obvivio.bravevel"
    const val EXPECTED_PACKAGE_2 = "com.obvivio.bravevel.dev"
    const val SIGNATURE1: String = "3E54D117FD947A5F"
    const val SIGNATURE4: String = "47A5F2921F51462CC7D55"

    /**
     * Called from DevSignatureChecker.verifySignature; exits with status 0 when the package name
     * matches neither constant.
     */
    fun enforcePackageName(context: Context) {
        if (context.packageName != ReleaseSignatureChecker.EXPECTED_PACKAGE_1
            && context.packageName != ReleaseSignatureChecker.EXPECTED_PACKAGE_2
        ) {
            exitProcess(0)
        }
    }

    fun verifySignature(activity: FragmentActivity) {
        val packageManager = activity.packageManager
        val packageName = activity.packageName
        // Stays null when the lookup throws; then no check runs and the activity carries on.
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
            // Hex-encodes the MD5 digest with two lowercase characters per byte, so 0x0A becomes
            // "0a"; the caller uppercases the result.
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
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return stringBuilder.toString()
            }
            val signHash = hash(sign.toByteArray()).uppercase(Locale.getDefault())
            // A prefix mismatch finishes only this activity and returns, leaving the process
            // alive.
            if (!signHash.startsWith(DevSignatureChecker.SIGNATURE3)) {
                activity.finish()
                return
            }
            // getSignatureHash repeats the lookup and may itself end the process. It returns an
            // empty string when it finds no signer, which fails the suffix check below.
            val signatureHash = SignatureHasher.getSignatureHash(activity)
            if (!signatureHash.endsWith("2921F51462CC7D55")) {
                exitProcess(0)
            }

            // Reached only when the previous suffix check passed, since exitProcess does not
            // return.
            if (!signatureHash.endsWith(SIGNATURE4))
                Process.killProcess(Process.myPid())
        }
    }
}
