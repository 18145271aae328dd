package app.locale2

import app.locale.AppLocale
import java.util.Locale
import app.locale.api.LocaleSetter

object LocaleManager : LocaleSetter {

    /**
     * Reads return the fallback locale, so a value just set reads back unchanged.
     */
    override var locale: Locale
        get() = AppLocale.getFallbackLocale()
        set(value) {

            val old = AppLocale.getCurrentLocale()

            AppLocale.fallbackLocale = value
            AppLocale.enabled = false
            AppLocale.currentLocale = AppLocale.cache.resolve()
            // Listeners run only when the resolved current locale actually changed.
            if (old != AppLocale.getCurrentLocale()) {
                for (pending in AppLocale.pending) {
                    pending.onChanged()
                }
            }

            AppLocale.provider?.locale = value
        }

    override val isRecreateRequired: Boolean
        get() {
            val locale = AppLocale.provider?.locale
            // A non-null provider locale clears enabled, so the result is then always false.
            if (locale != null) AppLocale.enabled = false
            return AppLocale.enabled
        }

}
