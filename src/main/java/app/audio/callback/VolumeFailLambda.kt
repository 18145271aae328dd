/*
 * Reports a failed volume-adjust save. It toasts a save-failed message and builds an analytics
 * payload with the module name, output path and error message. It then sends the payload as a
 * save_fail event to each registered listener.
 */
package app.audio.callback

import app.analytics.Analytics
import app.audio.util.ToastHelper
import app.audio3.AudioVolumeActivity
import app.picker.MediaHelper
import app.picker.ViewStateHelper
import com.obvivio.bravevel.R
import org.json.JSONException

class VolumeFailLambda(
    private val activity: AudioVolumeActivity,
    private val outputPath: String
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        val errorMessage = value

        ToastHelper.show(activity.getString(R.string.file_save_failed))

        val analyticsPayload = MediaHelper.createJsonObject(Analytics)
        // Each put has its own try block, so a JSONException loses only that key and the event is
        // still sent.
        try {
            analyticsPayload.put("moduleName", "音量调节")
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

        val analyticsListeners = Analytics.listeners
        // A null listener list skips reporting without error.
        if (analyticsListeners != null) {
            for (listener in analyticsListeners)
                listener.onEvent("save_fail", analyticsPayload)
        }
    }
}
