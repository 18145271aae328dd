/*
 * Implements LocaleSetter on top of AppLocale's shared state. Setting a locale stores it as the
 * fallback, turns AppLocale off, reselects the current locale from the cache, and notifies pending
 * listeners. It then forwards the value to the provider.
 */
package app.locale2

import app.locale.AppLocale
import java.util.Locale
import app.locale.api.LocaleSetter

object LocaleManager : LocaleSetter {

    override var locale: Locale
        get() = AppLocale.getFallbackLocale()
        set(value) {

            // Captured before the fallback changes so that the pending listeners run only when the
            // selected locale really changes.
            val old = AppLocale.currentLocale

            AppLocale.fallbackLocale = value
            AppLocale.enabled = false
            AppLocale.currentLocale = AppLocale.cache.selectLocale()
            if (old != AppLocale.currentLocale) {
                for (pending in AppLocale._pendingLocaleRefresh) {
                    pending.onChanged()
                }
            }

            AppLocale.provider?.setLocale(value)
        }

    override val isRecreateRequired: Boolean
        get() {
            // Reading this property has a side effect: a non-null provider locale clears
            // AppLocale.enabled, so the result is then false.
            val locale = AppLocale.provider?.getLocale()
            if (locale != null) AppLocale.enabled = false
            return AppLocale.enabled
        }

}
