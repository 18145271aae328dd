/*
 * Hooks context creation so a base context is wrapped in a LocalizedContext backed by the global
 * string repository. This happens only once that repository exists and only when the context's
 * resources aren't already localized.
 */
package app.base

import android.content.Context
import app.interceptor.ContextWrapperHook
import app.localization.LocalizedContext
import app.localization.LocalizedResources
import app.repository.Repositories

class LocalizedContextWrapper(
    private val repositories: Repositories
) : ContextWrapperHook {

    override fun wrapContext(base: Context): Context {
        val stringRepo = Repositories.stringRepository
        return if (stringRepo != null && base.resources !is LocalizedResources) {
            LocalizedContext(base, stringRepo)
        } else {
            base
        }
    }
}
