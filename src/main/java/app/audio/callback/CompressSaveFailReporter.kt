/*
 * When invoked with a message, shows the save-failed toast and reports a save_fail analytics event
 * carrying a module label, the destination path and the message. All of this runs in one block
 * passed to AppExecutor.execute.
 */
package app.audio.callback

import app.analytics.Analytics
import app.audio.util.ToastHelper
import app.picker.ViewStateHelper
import app.util.AppExecutor
import app.audio3.AudioCompressorActivity
import com.obvivio.bravevel.R
import org.json.JSONException
import org.json.JSONObject

class CompressSaveFailReporter(
    private val activityRef: AudioCompressorActivity,
    private val dstFile: String
) : Function1<String, Unit> {
    override fun invoke(msg: String) = AppExecutor.execute {
        ToastHelper.show(activityRef.getString(R.string.save_file_failed))
        val json = JSONObject().apply {
            // Separate try blocks keep one failing put from stopping the later keys.
            try {
                put("moduleName", "音频压缩")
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
        }
        // Sent only after all three puts, so the event holds every key that did not throw.
        Analytics.reportEvent("save_fail", json)
    }
}
