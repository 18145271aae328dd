package app.audio3

import android.content.Context
import android.media.RingtoneManager
import app.audio.util.MediaStoreUtils

/**
 * Makes an audio file the default sound of one kind (RingtoneManager.TYPE_RINGTONE, TYPE_NOTIFICATION
 * or TYPE_ALARM; needs write-settings access). The system reads default sounds through MediaStore,
 * so the setting names the file's MediaStore entry; a file that MediaStore does not list is skipped.
 */
object RingtoneHelper {
    fun saveRingtone(context: Context, path: String, type: Int) {
        val uri = MediaStoreUtils.queryMediaUri(context, path) ?: return
        RingtoneManager.setActualDefaultRingtoneUri(context, type, uri)
    }
}
