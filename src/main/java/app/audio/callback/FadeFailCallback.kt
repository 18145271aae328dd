/*
 * Runs when the fade conversion fails. It shows a toast and sends a save_fail analytics event to
 * each registered listener, carrying the module name, path2 as the output file and the error
 * message.
 */
package app.audio.callback

import app.analytics.Analytics
import app.audio.util.ToastHelper
import app.audio3.FadeInOutActivity
import app.picker.MediaHelper
import com.obvivio.bravevel.R
import org.json.JSONException

/**
 * 渐变失败回调
 */
class FadeFailCallback(
    private val activity: FadeInOutActivity,
    private val path2: String
) : (String?) -> Unit {
    override fun invoke(errorMessage: String?) {
        ToastHelper.show(activity.getString(R.string.ignore_media_permission))
        
        // 埋点分析
        val jsonObject = MediaHelper.createJsonObject(Analytics)
        try {
            jsonObject.put("moduleName", "淡入淡出")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            jsonObject.put("dstFile", path2)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            // Appending an empty string turns a null message into the text null rather than
            // failing.
            jsonObject.put("msg", errorMessage + "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Nothing is sent when the listener list is null.
        Analytics.listeners?.forEach { it.onEvent("save_fail", jsonObject) }
    }
}
