/*
 * On a failed save in SeniorCutActivity, shows a toast and sends a save_fail analytics event to
 * each registered listener. The module name in the event has the current cutMode appended.
 */
package app.audio.callback

import app.audio3.SeniorCutActivity
import app.audio.util.ToastHelper
import app.analytics.Analytics
import com.obvivio.bravevel.R
import org.json.JSONException
import org.json.JSONObject

/**
 * 保存失败回调
 */
class SaveFailureHandler(
    private val activity: SeniorCutActivity,
    private val dstPath: String
) : Function1<String, Unit> {

    override fun invoke(msg: String) {
        ToastHelper.show(activity.getString(R.string.media_save_failed))
        val json = JSONObject()
        // Each put is wrapped on its own, so one failure keeps the remaining fields.
        try {
            json.put("moduleName", "音频裁剪_" + activity.cutMode)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            json.put("dstFile", dstPath)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            json.put("msg", msg + "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // A null listeners list sends nothing.
        Analytics.listeners?.forEach { it.onEvent("save_fail", json) }
    }

}
