/*
 * Handles a failed PCM decode on the extraction screen. It shows an error toast and hides the
 * progress dialog. It then builds an analytics payload with the module name, the selected file's
 * path and the error message, and sends it as a get_pcm_fail event to every registered listener.
 */
package app.audio.callback

import app.analytics.Analytics
import app.uri.UriUtils
import app.audio.util.ToastHelper
import app.audio3.AudioGetActivity
import app.picker.MediaHelper
import app.picker.ViewStateHelper
import com.obvivio.bravevel.R
import org.json.JSONException
import org.json.JSONObject

/**
 * Lambda class to handle audio extraction failures.
 * Displays error message to user and reports event to analytics system.
 *
 * @param activity Reference to the AudioGetActivity for UI operations
 */

class GetPcmFailLambda(
    val activity: AudioGetActivity
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        val fname: String = value

        ToastHelper.show(activity.getString(R.string.gen_pcm_failed_msg))

        // Hide progress indicator
        activity.showIndeterminateDialog(false, null)

        val jsonObject: JSONObject = MediaHelper.createJsonObject(Analytics)
        // Each put has its own try block, so a JSONException on one key skips only that key and
        // the event is still sent.
        try {
            jsonObject.put("moduleName", "提取音频")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val host = activity
        val uri = host.uri
        // The reported file is the path resolved from the activity's current uri, not an output
        // path as in the save-failure handlers.
        val filePath = UriUtils.uriToPath(host, uri)
        try {
            jsonObject.put("file", filePath)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val msg: String = ViewStateHelper.concat2(fname, "")
        try {
            jsonObject.put("msg", msg)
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
