/*
 * Supplies the selected language from LocaleConstants as the lazy initializer that
 * SingleSelectDialog uses.
 */
package app.editor

import app.locale2.LocaleConstants

object DefaultValueSupplier : () -> String {
    override fun invoke(): String = LocaleConstants.getSelectedLanguage()
}
