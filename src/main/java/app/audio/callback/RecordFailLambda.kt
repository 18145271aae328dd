/*
 * Reports a failed recording save. It toasts a save-failed message and fills an analytics payload
 * with the module name, output path and error message. It then sends the payload as a save_fail
 * event to each registered listener.
 */
package app.audio.callback

import app.analytics.Analytics
import app.audio.util.ToastHelper
import app.audio3.AudioRecordActivity
import app.picker.MediaHelper
import app.picker.ViewStateHelper
import com.obvivio.bravevel.R
import org.json.JSONException

class RecordFailLambda(
    private val activity: AudioRecordActivity,
    private val outputPath: String
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        val errorMessage = value

        // Show localized error message
        ToastHelper.show(activity.getString(R.string.file_save_failed))

        // Log error analytics
        val analyticsPayload = MediaHelper.createJsonObject(Analytics)
        // Each key is put in its own try block, so a JSONException drops only that key.
        try {
            analyticsPayload.put("moduleName", "录音")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            analyticsPayload.put("dstFile", outputPath)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Unlike the other failure handlers, this one builds the message with
        // ViewStateHelper.concat rather than concat2.
        val detailedError = ViewStateHelper.concat(errorMessage, "")
        try {
            analyticsPayload.put("msg", detailedError)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val analyticsListeners = Analytics.listeners
        if (analyticsListeners != null) {
            for (listener in analyticsListeners)
                listener.onEvent("save_fail", analyticsPayload)
        }
    }
}
