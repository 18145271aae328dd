/*
 * A shared date format and a duration formatter that works in whole seconds.
 */
package ui.insets

import java.text.SimpleDateFormat
import java.util.Locale

object TimeUtils {
    @JvmStatic
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /** Milliseconds as m:ss, or h:mm:ss from one hour on. */
    @JvmStatic
    fun formatDuration(duration: Long): String {
        val seconds = duration / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        // 3725000 ms gives 1:02:05, and 65000 ms gives 01:05 with minutes padded to two digits.
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }
}
