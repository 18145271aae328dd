/*
 * Holds process-wide locale settings. currentLocale and fallbackLocale treat Locale.ROOT as
 * unresolved and fill themselves on first read, consulting the provider's stored locale before the
 * device default.
 */
package app.locale

import app.i18n.LocaleSelector
import java.util.Locale

object AppLocale {
    var provider: LocaleProvider? = null
    var enabled = true
    
    var cache = LocaleSelector()
    
    var currentLocale: Locale = Locale.ROOT
        get() {
            // A resolved value is kept; assigning Locale.ROOT makes the next read resolve again.
            if (field == Locale.ROOT) {
                // Null while no provider is set or no locale was chosen yet.
                field = if (provider?.getLocale() != null) {
                    // With a stored locale, the result comes from cache.selectLocale(), not from
                    // the stored value itself.
                    cache.selectLocale()
                } else {
                    Locale.getDefault()
                }
            }
            return field
        }

    var supportedLocales: List<Locale> = emptyList()
    internal var fallbackLocale: Locale = Locale.ROOT
    
    fun getFallbackLocale(): Locale {
        if (fallbackLocale == Locale.ROOT) {
            fallbackLocale = provider?.getLocale() ?: Locale.getDefault()
        }
        return fallbackLocale
    }
    
    val _pendingLocaleRefresh = mutableSetOf<OnLocaleChangedListener>()

    fun interface OnLocaleChangedListener {
        fun onChanged()
    }
}
