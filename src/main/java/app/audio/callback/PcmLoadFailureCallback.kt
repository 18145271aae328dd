/*
 * Reports that PCM data for loudness normalization could not be obtained. Through AppExecutor it
 * closes the dialog, shows a toast and sends a get_pcm_fail analytics event to every registered
 * listener, with the module name, source path and message.
 */
package app.audio.callback

import app.analytics.Analytics
import app.uri.UriUtils
import app.audio.util.ToastHelper
import app.audio3.LoudnessNormalizationActivity
import app.picker.MediaHelper
import app.util.AppExecutor
import com.obvivio.bravevel.R
import org.json.JSONException

class PcmLoadFailureCallback(val activity: LoudnessNormalizationActivity) : (String?) -> Unit {
    override fun invoke(errorMessage: String?) = AppExecutor.execute {
        activity.showIndeterminateDialog(false, null)
        ToastHelper.show(activity.getString(R.string.get_pcm_fail))
        val jsonObject = MediaHelper.createJsonObject(Analytics)
        try {
            jsonObject.put("moduleName", "响度归一化")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The source path is resolved from the activity's input URI, so the event names the file
        // that failed.
        val srcFile = UriUtils.uriToPath(activity, activity.inputUri)
        try {
            jsonObject.put("srcFile", srcFile)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            // A null message is recorded as the text "null".
            jsonObject.put("msg", "$errorMessage")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val listeners = Analytics.listeners
        if (listeners != null) {
            for (listener in listeners) {
                listener.onEvent("get_pcm_fail", jsonObject)
            }
        }
    }
}
