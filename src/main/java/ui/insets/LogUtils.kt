/*
 * Logs errors under the Picker tag, a null message as empty.
 */
package ui.insets

import android.util.Log

object LogUtils {
    private const val TAG = "Picker"

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg ?: "")
    }
}
