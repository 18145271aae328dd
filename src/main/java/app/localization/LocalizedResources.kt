package app.localization

import android.content.Context
import android.content.res.Resources
import app.locale.AppLocale
import app.strings.StringRepositoryImpl

/**
 * The app's resources with every text read in the app's current locale (AppLocale.currentLocale)
 * from the string repository; everything else comes from base. The context may still be null when
 * the application asks for its resources while it is being attached.
 */
@Suppress("DEPRECATION")
class LocalizedResources(
    val context: Context?,
    val base: Resources,
    private val repository: StringRepositoryImpl
) : Resources(base.assets, base.displayMetrics, base.configuration) {

    override fun getText(id: Int): CharSequence = repository.getText(AppLocale.currentLocale, id)

    override fun getText(id: Int, def: CharSequence?): CharSequence? =
        try {
            getText(id)
        } catch (e: NotFoundException) {
            def
        }

    override fun getQuantityText(id: Int, quantity: Int): CharSequence =
        repository.getQuantityText(AppLocale.currentLocale, id, quantity)

    override fun getTextArray(id: Int): Array<CharSequence> = repository.getTextArray(AppLocale.currentLocale, id)

    override fun getStringArray(id: Int): Array<String> = repository.getStringArray(AppLocale.currentLocale, id)
}
