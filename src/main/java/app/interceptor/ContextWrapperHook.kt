package app.interceptor

import android.content.Context

/**
 * Wraps a screen's base context as it is attached (BindingActivity's delegate calls it).
 */
interface ContextWrapperHook {
    fun wrapContext(base: Context): Context
}
