/*
 * Stores a Locale as its BCP 47 language tag and rebuilds it from that tag.
 */
package app.serial

import java.util.Locale

object LocaleStringConverter : ValueConverter<Locale, String> {

    override fun encode(value: Locale): String {
        return value.toLanguageTag()
    }

    override fun decode(value: String): Locale {
        return Locale.forLanguageTag(value)
    }
}
