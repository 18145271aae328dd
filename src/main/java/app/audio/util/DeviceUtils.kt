/*
 * Derives a device UUID once and caches it in the device_uuid preferences, and reads the app's
 * version code and name from the package manager through App.instance.
 */
package app.audio.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import app.base.App
import java.util.Random
import java.util.UUID

internal object DeviceUtils {
    @JvmStatic
    @SuppressLint("HardwareIds")
    fun getDeviceUuid(application: Application): String? {
        var deviceUuid: UUID
        val sharedPreferences = application.getSharedPreferences("device_uuid", Application.MODE_PRIVATE)
        var uuid = sharedPreferences.getString("uuid", null)
        // Only the first call builds the id; later calls return the stored string, so the value
        // stays fixed even if the build fields change.
        if (TextUtils.isEmpty(uuid)) {
            var androidId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
            // When ANDROID_ID equals this fixed string, it is replaced by three random ints in
            // hex, so such devices still get distinct ids.
            if ("9774d56d682e549c" == androidId) {
                val random = Random()
                androidId = Integer.toHexString(random.nextInt()) + Integer.toHexString(random.nextInt()) +
                        Integer.toHexString(random.nextInt())
            }
            // The high 64 bits come from the ANDROID_ID hash and the low 64 bits from the hash of
            // the build fingerprint string; each Int hash is sign-extended to Long.
            deviceUuid = UUID(
                androidId.hashCode().toLong(),
                ("${Build.BRAND}/${Build.PRODUCT}/${Build.DEVICE}/${Build.ID}/${Build.VERSION.INCREMENTAL}")
                    .hashCode().toLong()
            )
            uuid = deviceUuid.toString()
            application.getSharedPreferences("device_uuid", Application.MODE_PRIVATE)
                .edit().putString("uuid", uuid).apply()
        }
        return uuid
    }

    @JvmStatic
    fun getVersionCode(): Int {
        val packageManager = App.instance.packageManager
        return try {
            val packageInfo = packageManager.getPackageInfo(App.instance.packageName, 0)
            packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            -1
        }
    }

    @JvmStatic
    fun getVersionName(): String {
        val packageManager = App.instance.packageManager
        return try {
            val packageInfo = packageManager.getPackageInfo(App.instance.packageName, 0)
            packageInfo.versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }
}
