/*
 * On a failed audio-video edit, shows the decode_error string as a toast and sends a get_pcm_fail
 * analytics event to every registered listener, with the module name, the activity's audioPath and
 * the message. Unlike the format conversion failure, it dismisses no dialog.
 */
package app.audio.callback

import app.analytics.Analytics
import app.audio.util.ToastHelper
import app.audio3.AudioVideoEditorActivity
import app.picker.MediaHelper
import com.obvivio.bravevel.R
import org.json.JSONException

class VideoEditFailCallback(private val activity: AudioVideoEditorActivity) : (String) -> Unit {
    override fun invoke(msg: String) {
        ToastHelper.show(activity.getString(R.string.decode_error))

        val jsonObject = MediaHelper.createJsonObject(Analytics)
        // Fields are added in separate try blocks, so one failed put does not skip the others.
        try {
            jsonObject.put("moduleName", "音视频编辑")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val audioPath = activity.audioPath
        try {
            jsonObject.put("file", audioPath)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val concatenatedMsg = msg + ""
        try {
            jsonObject.put("msg", concatenatedMsg)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val listeners = Analytics.listeners
        if (listeners != null) {
            for (listener in listeners) {
                listener.onEvent("get_pcm_fail", jsonObject)
            }
        }
    }
}
