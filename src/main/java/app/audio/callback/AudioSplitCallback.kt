/*
 * Runs when a divided track is chosen at a position. Playback is paused first. Then, if the
 * position is within dividedTracks and an audio uri is set, a name-editing dialog opens for that
 * file's path, with its result routed to a PositionHandler for the same position, and a save
 * analytics event goes to every registered listener. Otherwise only the pause takes effect.
 */
package app.audio.callback

import app.analytics.Analytics
import app.audio3.AudioDividerActivity
import app.editor.EditNameDialog
import app.picker.MediaHelper
import app.picker.core.PositionHandler
import com.obvivio.bravevel.R
import app.uri.UriUtils
import org.json.JSONException

/**
 * 音频分割回调
 */
class AudioSplitCallback(private val activity: AudioDividerActivity) : (Int) -> Unit {

    override fun invoke(position: Int) {
        activity.pausePlayback()

        if (position < activity.dividedTracks.size) {
            val audioUri = activity.audioUri
            if (audioUri != null) {
                val path = UriUtils.getPathFromUri(activity, audioUri)
                val title = activity.getString(R.string.audio_divider)
                val editNameDialog = EditNameDialog(path, title).apply {
                    resultListener = PositionHandler(position, this@AudioSplitCallback.activity, 0)
                }
                editNameDialog.show(activity.dialogHost())

                // The event goes out as soon as the dialog is shown, before any name is confirmed.
                val jsonObject = MediaHelper.createJsonObject(Analytics)
                try {
                    jsonObject.put("moduleName", "音频分割")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val listeners = Analytics.listeners
                if (listeners != null) {
                    for (listener in listeners) {
                        listener.onEvent("save", jsonObject)
                    }
                }
            }
        }
    }
}
