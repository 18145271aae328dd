package ui.insets

import android.os.Build

object SdkVersionUtils {
    /** Android 10 (Q) or newer. */
    @JvmStatic
    fun isQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
