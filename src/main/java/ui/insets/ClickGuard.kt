package ui.insets

import android.os.SystemClock

/**
 * Tells a repeated tap within 500 ms from a new one.
 */
object ClickGuard {
    private const val INTERVAL = 500L
    private var lastClick = 0L

    /** True when the previous accepted tap was less than 500 ms ago. */
    @JvmStatic
    fun check(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < INTERVAL) return true
        lastClick = now
        return false
    }
}
