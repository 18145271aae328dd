package app.locale.api

import java.util.Locale

/**
 * The app's locale switch (LocaleManager): the chosen locale, and whether a screen must be
 * re-created to show it.
 */
interface LocaleSetter {
    var locale: Locale
    val isRecreateRequired: Boolean
}
