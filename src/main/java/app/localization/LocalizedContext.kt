package app.localization

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import app.strings.StringRepositoryImpl

/**
 * A screen's base context whose resources read their texts in the app's current locale.
 */
class LocalizedContext(base: Context, private val repository: StringRepositoryImpl) : ContextWrapper(base) {
    private val localizedResources by lazy { LocalizedResources(base, base.resources, repository) }

    override fun getResources(): Resources = localizedResources
}
