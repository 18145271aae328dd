package app.compat

import android.content.Context
import androidx.core.content.ContextCompat

/** A colour resource resolved against the context's theme. */
object ColorHelper {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
