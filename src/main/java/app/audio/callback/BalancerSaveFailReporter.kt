/*
 * When invoked with an error text, shows the save-failed toast and then reports a save_fail
 * analytics event holding a module label, the destination path and the error text. Both steps run
 * inside one block handed to AppExecutor.execute rather than inline.
 */
package app.audio.callback

import app.analytics.Analytics
import app.audio.util.ToastHelper
import app.picker.ViewStateHelper
import app.util.AppExecutor
import app.audio3.AudioEqualizerActivity
import com.obvivio.bravevel.R
import org.json.JSONException
import org.json.JSONObject

class BalancerSaveFailReporter(
    private val activityRef: AudioEqualizerActivity,
    private val dstFile: String
) : Function1<String, Unit> {
    override fun invoke(error: String) = AppExecutor.execute {
        ToastHelper.show(activityRef.getString(R.string.save_file_failed))
        Analytics.reportEvent("save_fail", JSONObject().apply {
            // Each put has its own try, so a JSONException skips only that key and the event is
            // still reported with the rest.
            try {
                put("moduleName", "均衡器")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            try {
                put("dstFile", dstFile)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            try {
                put("msg", ViewStateHelper.concat2(error, ""))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        })
    }
}
