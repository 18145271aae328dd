package app.audio.util

import android.content.Context

/** dp to whole pixels, rounded: 5dp at density 1.5 gives 8. */
fun Context.dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
