/*
 * Runs when the cut conversion fails. It shows a toast and sends a save_fail analytics event to
 * each registered analytics listener, carrying the module name, the output file path and the error
 * message.
 */
package app.audio.callback

import app.analytics.Analytics
import app.audio3.AudioEditActivity
import app.audio.util.ToastHelper
import app.picker.MediaHelper
import com.obvivio.bravevel.R
import org.json.JSONException

/**
 * 裁剪失败回调
 */
class CutFailCallback(
    private val activity: AudioEditActivity,
    private val dstPath: String
) : (String?) -> Unit {
    override fun invoke(errorMsg: String?) {
        ToastHelper.show(activity.getString(R.string.ignore_media_permission))
        
        // 埋点分析
        val jsonObject = MediaHelper.createJsonObject(Analytics)
        try {
            jsonObject.put("moduleName", "音频剪辑")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            jsonObject.put("dstFile", dstPath)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            // Appending an empty string turns a null message into the text null rather than
            // failing.
            jsonObject.put("msg", errorMsg + "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Nothing is sent when the listener list is null.
        Analytics.listeners?.forEach { it.onEvent("save_fail", jsonObject) }
    }
}
