/*
 * When invoked with a message, shows the save-failed toast and reports a save_fail analytics event
 * with a module label, the destination path and the message. Unlike the executor-based reporters,
 * it does this synchronously on the calling thread.
 */
package app.audio.callback

import app.analytics.Analytics
import app.audio3.AudioEmptyActivity
import app.audio.util.ToastHelper
import app.picker.ViewStateHelper
import com.obvivio.bravevel.R
import org.json.JSONException
import org.json.JSONObject

class SilenceSaveFailReporter(
    private val activityRef: AudioEmptyActivity,
    private val dstFile: String
) : Function1<String, Unit> {
    override fun invoke(msg: String) {
        ToastHelper.show(activityRef.getString(R.string.save_file_failed))
        Analytics.reportEvent("save_fail", JSONObject().apply {
            // Each put is wrapped on its own, so a JSONException drops only that key.
            try {
                put("moduleName", "空白音频")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            try {
                put("dstFile", dstFile)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            try {
                put("msg", ViewStateHelper.concat2(msg, ""))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        })
    }
}
