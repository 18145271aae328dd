/*
 * Handles a failed noise reduction. Through AppExecutor.execute it closes the loading dialog,
 * shows a toast and sends a save_fail analytics event with the module name, the activity's output
 * path and the error message.
 */
package app.audio.callback

import app.analytics.Analytics
import app.audio.util.ToastHelper
import app.audio3.NoiseReductionActivity
import app.picker.MediaHelper
import app.util.AppExecutor
import com.obvivio.bravevel.R
import org.json.JSONException

/**
 * 降噪失败回调
 * 降噪处理失败时的处理
 */
class NoiseReduceFailCallback(private val activity: NoiseReductionActivity) : (String?) -> Unit {
    override fun invoke(errorMessage: String?) = AppExecutor.execute {
        activity.showIndeterminateDialog(false, null)
        ToastHelper.show(activity.getString(R.string.ignore_media_permission))
        
        // 埋点分析
        val jsonObject = MediaHelper.createJsonObject(Analytics)
        try {
            jsonObject.put("moduleName", "音频降噪")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            jsonObject.put("dstFile", activity.outputPath)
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
        // No event is sent if the listener list is null.
        Analytics.listeners?.forEach { it.onEvent("save_fail", jsonObject) }
    }
}
