package app.audio.callback

import app.analytics.Analytics
import app.audio.util.ToastHelper
import app.audio3.VoiceChangerActivity
import app.picker.MediaHelper
import app.picker.ViewStateHelper
import com.obvivio.bravevel.R
import org.json.JSONException

/**
 * Handles a failed save: shows an error message and reports a save_fail
 * event with the module name, output path and error message.
 *
 * @param activity The VoiceChangerActivity for UI operations
 * @param fileName Output path of the failed save
 */
class AiVoiceFailLambda(
    private val activity: VoiceChangerActivity, private val fileName: String
) : Function1<String, Unit> {
    /**
     * Shows the fixed save-failed text; value reaches only the analytics "msg" field. The loading
     * dialog is left as it is.
     */
    override fun invoke(value: String) {
        val errorMessage = value

        // Show localized error message
        ToastHelper.show(activity.getString(R.string.file_save_failed))

        // Log error analytics
        val analyticsPayload = MediaHelper.createJsonObject(Analytics)
        // Each key has its own try, so a JSONException on one key does not stop the later ones.
        try {
            analyticsPayload.put("moduleName", "AI变声")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            analyticsPayload.put("dstFile", fileName)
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
        // If Analytics.listeners is null, the event is dropped; otherwise every listener gets the
        // same payload.
        if (analyticsListeners != null) {
            for (listener in analyticsListeners)
                listener.onEvent("save_fail", analyticsPayload)
        }
    }

}
