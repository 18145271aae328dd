/*
 * Handles a failed equalizer save by handing all its work to AppExecutor.execute, so invoke itself
 * only submits the block. Inside that block the dialog is hidden and a failure toast is shown. A
 * save_fail event with the module name, destination path and error message then goes to every
 * registered listener.
 */
package app.audio.callback

import app.analytics.Analytics
import app.audio.util.ToastHelper
import app.audio3.AudioEqualizerActivity
import app.picker.MediaHelper
import app.util.AppExecutor
import com.obvivio.bravevel.R
import org.json.JSONException

class MixerSaveFailCallback(
    private val activity: AudioEqualizerActivity,
    private val dstPath: String
) : (String) -> Unit {
    override fun invoke(errorMsg: String) = AppExecutor.execute {
        activity.showIndeterminateDialog(false, null)
        ToastHelper.show(activity.getString(R.string.tip_mix_save_fail))

        val jsonObject = MediaHelper.createJsonObject(Analytics)
        try {
            jsonObject.put("moduleName", "均衡器")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            jsonObject.put("dstFile", dstPath)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            jsonObject.put("msg", errorMsg + "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // With no listener list set, the event is built but never sent.
        val listeners = Analytics.listeners
        if (listeners != null) {
            for (listener in listeners) {
                listener.onEvent("save_fail", jsonObject)
            }
        }
    }
}
