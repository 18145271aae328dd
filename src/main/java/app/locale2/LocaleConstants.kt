/*
 * Holds two index-matched lists for choosing a language, twelve locales and twelve display names
 * with the system entry first, and reads the stored choice.
 */
package app.locale2

import app.audio.util.PrefsUtil
import app.immersive.getStringResource
import com.obvivio.bravevel.R
import java.util.Locale

object LocaleConstants {

	/**
	 * Index 0 is resolved once, when the object first initializes, so a later system locale change
	 * is not picked up.
	 */
	val supportedLocales = arrayListOf(
		SystemLocale.getSystemLocale(),
		Locale.ENGLISH,
		Locale.CHINESE,
		Locale.TAIWAN,
		Locale.FRANCE,
		Locale.GERMANY,
		Locale.JAPANESE,
		Locale.KOREAN,
		Locale("es", "ES"),
		Locale("pt", "PT"),
		Locale("ar", "AE"),
		Locale("vi", "VN"),
	)

	val languageNames = arrayListOf(
		getStringResource(R.string.language_system),
		"English",
		"\u7b80\u4f53\u4e2d\u6587", // Simplified Chinese
		"\u7e41\u9ad4\u4e2d\u6587", // Traditional Chinese
		"Français",
		"Deutsch",
		"日本語", // Japanese
		"한국어", // Korean
		"Español",
		"Português",
		"عربي", // Arabic
		"Tiếng Việt", // Vietnamese
	)

	/**
	 * Reads the key "locale_selected", passing the system-language label as the default.
	 */
	fun getSelectedLanguage(): String =
		PrefsUtil.getString("locale_selected", getStringResource(R.string.language_system))
}
