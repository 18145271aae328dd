package ui.insets

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Whether a context's activity is still there to show results in.
 */
object ContextUtils {

    /** True when the context is null or its activity is finishing or destroyed. */
    @JvmStatic
    fun isDestroyed(context: Context?): Boolean {
        var c = context ?: return true
        while (c !is Activity && c is ContextWrapper && c.baseContext != null) {
            c = c.baseContext
        }
        return c is Activity && (c.isFinishing || c.isDestroyed)
    }

    /** True when the context can still be used. */
    @JvmStatic
    fun isAlive(context: Context?): Boolean = !isDestroyed(context)
}
