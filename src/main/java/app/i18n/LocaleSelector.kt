package app.i18n

import app.locale.AppLocale
import java.util.Locale

/**
 * Picks the supported locale closest to AppLocale's fallback (chosen) locale: an exact match, then
 * same language, country and variant, then same language and country, then same language, else
 * the first supported one. With no supported locales the fallback itself is returned.
 */
class LocaleSelector {

    fun selectLocale(): Locale {
        val supported = AppLocale.supportedLocales
        val wanted = AppLocale.getFallbackLocale()
        if (supported.isEmpty()) return wanted
        return supported.firstOrNull { it == wanted }
            ?: supported.firstOrNull { isSameLanguage(it, wanted) && it.country == wanted.country && it.variant == wanted.variant }
            ?: supported.firstOrNull { isSameLanguage(it, wanted) && it.country == wanted.country }
            ?: supported.firstOrNull { isSameLanguage(it, wanted) }
            ?: supported.first()
    }

    /** Only language codes are compared, so en_GB and en_US match. */
    private fun isSameLanguage(locale: Locale, wanted: Locale) = locale.language == wanted.language
}
