/*
 * Handles a failed format conversion. It shows the save-failed toast, then builds an analytics
 * JSON object holding the module name, the output name and the message. That object goes out as a
 * save_fail event to each registered listener, and only when the listener list exists.
 */
package app.audio.callback

import app.analytics.Analytics
import app.audio.util.ToastHelper
import app.audio3.AudioFormatActivity
import app.picker.MediaHelper
import app.picker.ViewStateHelper
import com.obvivio.bravevel.R
import org.json.JSONException

class FormatFailureAction(private val activity: AudioFormatActivity, private val outputName: String) : (String) -> Unit {
    override fun invoke(message: String) {
        ToastHelper.show(activity.getString(R.string.save_failed))
        val json = MediaHelper.createJsonObject(Analytics)
        // Each put has its own try block, so a failure on one key does not stop the later keys
        // from being added.
        try {
            json.put("moduleName", "格式转换")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            json.put("dstFile", outputName)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val text = ViewStateHelper.concat(message, "")
        try {
            json.put("msg", text)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Analytics.listeners?.forEach { it.onEvent("save_fail", json) }
    }
}
