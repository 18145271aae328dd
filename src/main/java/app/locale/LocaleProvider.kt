package app.locale

import android.content.Context
import app.serial.LocaleStringConverter
import java.util.Locale
import store.SharedPreferencesMap

/**
 * Source of the app's locale; both getters in AppLocale consult it. It keeps the chosen locale (as
 * a language tag) in the app's "locale" preferences, so the choice holds after a restart; null
 * while none was chosen.
 */
class LocaleProvider(context: Context) {
    private val store = SharedPreferencesMap(
        context.getSharedPreferences("locale", Context.MODE_PRIVATE),
        LocaleStringConverter
    )

    fun getLocale(): Locale? = store.read(KEY)

    fun setLocale(locale: Locale) {
        store.write(KEY, locale)
    }

    private companion object {
        const val KEY = "desired_locale"
    }
}
