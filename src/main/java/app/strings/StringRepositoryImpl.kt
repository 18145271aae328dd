package app.strings

import java.util.Locale

/**
 * The app's texts per locale, read from its resources in that locale.
 */
class StringRepositoryImpl(private val source: ResourceSource) {

    fun getText(locale: Locale, id: Int): CharSequence = source.getResources(locale).getText(id)

    fun getQuantityText(locale: Locale, id: Int, quantity: Int): CharSequence =
        source.getResources(locale).getQuantityText(id, quantity)

    fun getTextArray(locale: Locale, id: Int): Array<CharSequence> = source.getResources(locale).getTextArray(id)

    fun getStringArray(locale: Locale, id: Int): Array<String> = source.getResources(locale).getStringArray(id)
}
