/*
 * Returns the first locale of the system-wide configuration, ignoring any app-level locale
 * override.
 */
package app.locale2

import android.content.res.Resources
import android.os.Build
import java.util.Locale
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat

object SystemLocale {

    fun getSystemLocale(): Locale {
        val configuration = Resources.getSystem().configuration

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ConfigurationCompat.getLocales(configuration)[0]!!
        } else {
            // Before N only the single legacy locale field exists, so it is wrapped as a one-item
            // list.
            LocaleListCompat.create(configuration.locale)[0]!!
        }
    }
}
