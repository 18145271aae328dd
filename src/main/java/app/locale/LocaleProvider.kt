package app.locale

import java.util.Locale

/**
 * Source of the app's locale; both getters in AppLocale consult it.
 */
interface LocaleProvider {
    fun getLocale(): Locale
    fun setLocale(locale: Locale)
}
