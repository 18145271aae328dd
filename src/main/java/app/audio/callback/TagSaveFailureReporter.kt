/*
 * Reports a failed audio-tag save. It shows a failure toast, then builds analytics params with the
 * module name, destination path and error message. It sends them as a save_fail event to each
 * registered listener.
 */
package app.audio.callback

import app.analytics.Analytics
import app.audio.util.ToastHelper
import app.audio3.AudioLabelActivity
import app.picker.MediaHelper
import app.picker.ViewStateHelper
import com.obvivio.bravevel.R
import org.json.JSONException

class TagSaveFailureReporter(
    private val activity: AudioLabelActivity,
    private val destFile: String
) : Function1<String, Unit> {
    override fun invoke(err: String) {
        ToastHelper.show(activity.getString(R.string.processing_failed))
        val params = MediaHelper.newParams(Analytics)
        // Each put has its own try, so a JSONException on one field still leaves the others in the
        // event.
        try {
            params.put("moduleName", "音频标签")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            params.put("dstFile", destFile)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val msg = ViewStateHelper.concat2(err, "")
        try {
            params.put("msg", msg)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val listeners = Analytics.listeners
        // With no listener list, the event is dropped.
        if (listeners != null) {
            for (listener in listeners) {
                listener.onEvent("save_fail", params)
            }
        }
    }
}
