/*
 * Handles a failed extraction save by showing a failure toast and sending a save_fail analytics
 * event to every registered listener, carrying the module name, destination path and error
 * message.
 */
package app.audio.callback

import app.analytics.Analytics
import app.audio.util.ToastHelper
import app.audio3.AudioGetActivity
import app.picker.MediaHelper
import com.obvivio.bravevel.R
import org.json.JSONException

class ExtractSaveFailureCallback(val activity: AudioGetActivity, val dstPath: String) : (String?) -> Unit {
    override fun invoke(errorMessage: String?) {
        ToastHelper.show(activity.getString(R.string.setting_failed))
        val jsonObject = MediaHelper.createJsonObject(Analytics)
        try {
            jsonObject.put("moduleName", "提取音频")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            jsonObject.put("dstFile", dstPath)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            // The message is passed as is, so a null message leaves no msg key, since
            // JSONObject.put removes a name whose value is null.
            jsonObject.put("msg", errorMessage)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val listeners = Analytics.listeners
        if (listeners != null) {
            for (listener in listeners) {
                listener.onEvent("save_fail", jsonObject)
            }
        }
    }
}
