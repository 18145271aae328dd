/*
 * On a failed format conversion, shows the decode_error string as a toast and hides the
 * indeterminate dialog. It then sends a get_pcm_fail analytics event to every registered listener,
 * carrying the module name, the source file path and the message.
 */
package app.audio.callback

import app.analytics.Analytics
import app.audio3.AudioFormatActivity
import app.audio.util.ToastHelper
import app.picker.MediaHelper
import com.obvivio.bravevel.R
import app.uri.UriUtils
import org.json.JSONException

class FormatConvertFailCallback(private val activity: AudioFormatActivity) : (String) -> Unit {
    override fun invoke(message: String) {
        ToastHelper.show(activity.getString(R.string.decode_error))
        activity.showIndeterminateDialog(false, null)

        val jsonObject = MediaHelper.createJsonObject(Analytics)
        // Each put has its own try, so a JSONException on one field is logged and the remaining
        // fields are still added.
        try {
            jsonObject.put("moduleName", "格式转换")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val filePath = UriUtils.getPathFromUri(activity, activity.uri)
        try {
            jsonObject.put("file", filePath)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        try {
            jsonObject.put("msg", message + "")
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
