/*
 * Reports a failed loudness-normalization save inside AppExecutor.execute. It toasts a save-failed
 * message and builds an analytics payload with the module name, output path and error message. It
 * then sends the payload as a save_fail event to each registered listener.
 */
package app.audio.callback

import app.analytics.Analytics
import app.audio.util.ToastHelper
import app.audio3.LoudnessNormalizationActivity
import app.picker.MediaHelper
import app.picker.ViewStateHelper
import app.util.AppExecutor
import com.obvivio.bravevel.R
import org.json.JSONException

class LoudnessFailLambda(
    private val activity: LoudnessNormalizationActivity,
    private val outputPath: String
) : Function1<String, Unit> {

    override fun invoke(value: String) = AppExecutor.execute {
        val errorMessage = value

        // Show localized error message
        ToastHelper.show(activity.getString(R.string.file_save_failed))

        // Log error analytics
        val analyticsPayload = MediaHelper.createJsonObject(Analytics)
        // Each key is put in its own try block, so a JSONException skips only that key and the
        // event is still sent.
        try {
            analyticsPayload.put("moduleName", "响度归一化")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            analyticsPayload.put("dstFile", outputPath)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val detailedError = ViewStateHelper.concat2(errorMessage, "")
        try {
            analyticsPayload.put("msg", detailedError)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // When the listener list is null, the event is dropped without error.
        val analyticsListeners = Analytics.listeners
        if (analyticsListeners != null) {
            for (listener in analyticsListeners)
                listener.onEvent("save_fail", analyticsPayload)
        }
    }
}
