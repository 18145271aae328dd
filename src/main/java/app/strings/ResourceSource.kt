package app.strings

import android.content.res.Configuration
import android.content.res.Resources
import app.repository.ContextProvider
import java.util.Locale

/**
 * The app's resources as they read in a given locale, made once per locale from the provided
 * context.
 */
class ResourceSource(private val contextProvider: ContextProvider) {
    private val byLocale = HashMap<Locale, Resources>()

    @Synchronized
    fun getResources(locale: Locale): Resources = byLocale.getOrPut(locale) {
        val context = contextProvider.context
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        context.createConfigurationContext(configuration).resources
    }
}
