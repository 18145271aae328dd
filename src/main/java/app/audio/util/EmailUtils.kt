package app.audio.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * The feedback page's contact copy: puts the contact (an address or a number) on the clipboard for
 * the user to paste into their mail or chat app.
 */
object EmailUtils {
    @JvmStatic
    fun sendEmail(context: Context, contact: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("contact", contact))
    }
}
