package app.audio.util

import java.util.Locale

/**
 * Time labels from milliseconds. The plain forms give "mm:ss", with hours in front from one hour
 * on ("h:mm:ss"); the editing forms give "mm:ss.SS" (hundredths), or "hh:mm:ss.SS" when asked for
 * the hour field.
 */
object TimeFormatter {
    @JvmStatic
    fun format(ms: Long): String {
        val seconds = ms.coerceAtLeast(0) / 1000
        val hours = seconds / 3600
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
        } else {
            String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
        }
    }

    @JvmStatic
    fun formatMilliseconds(ms: Long): String = format(ms)

    @JvmStatic
    fun formatMs(ms: Long): String = format(ms)

    /** hasMs: show the hour field (callers pass "the track is an hour or longer"). */
    @JvmStatic
    fun formatTime(hasMs: Boolean, num: Long): String {
        val ms = num.coerceAtLeast(0)
        val hundredths = ms % 1000 / 10
        val seconds = ms / 1000
        return if (hasMs) {
            String.format(Locale.US, "%02d:%02d:%02d.%02d", seconds / 3600, seconds / 60 % 60, seconds % 60, hundredths)
        } else {
            String.format(Locale.US, "%02d:%02d.%02d", seconds / 60, seconds % 60, hundredths)
        }
    }

    @JvmStatic
    fun formatTime(ms: Long): String = formatTime(ms >= 3600000L, ms)

    @JvmStatic
    fun format(showHour: Boolean, ms: Long): String = formatTime(showHour, ms)

    @JvmStatic
    fun formatDuration(ms: Long): String = formatTime(ms)
}
