/*
 * Runs the second stage of an audio mix save after playback of the intermediate file at inputPath
 * completes. That file is converted to outputName, with progress, completion and failure handled
 * inline. On completion the dialog is closed and the intermediate file is deleted, whether or not
 * the conversion succeeded. On success the user is sent to the play screen and the activity
 * finishes. On failure the user sees a toast and a save_fail analytics event is sent.
 */
package app.audio.callback

import app.analytics.Analytics
import android.os.Bundle
import app.audio.util.AudioConverter
import app.audio.util.ToastHelper
import app.audio3.AudioMixActivity
import app.picker.MediaHelper
import app.picker.ViewStateHelper
import app.picker2.ShareNavigator
import com.obvivio.bravevel.R
import org.json.JSONException
import app.player.PlayState
import app.audio.listener.PlayStateListener
import app.audio.util.FileUtils
import app.uri.UriUtils

class MixCompletionListener(private val activity: AudioMixActivity, private val inputPath: String, private val outputName: String) : PlayStateListener {
    override fun onPlayStateChanged(state: PlayState) {
        if (state == PlayState.COMPLETED) {
            val uri = UriUtils.path2Uri(activity, inputPath)

            // Conversion progress of 0–100 maps onto 20–100, continuing from the first stage's
            // 0–20. For example, 50 gives 40 + 20 = 60.
            AudioConverter.convertAudio(activity, uri, outputName, listener = { p: Int ->
                activity.setLoadingProgress((p * 0.8).toInt() + 20)
            }, callback = { success: Boolean ->
                activity.showIndeterminateDialog(false, null)
                FileUtils.deleteFile(inputPath)
                if (success) {
                    ToastHelper.show(activity.getString(R.string.save_success))
                    // The play screen receives the output name under path, along with this
                    // module's name.
                    val bundle = Bundle()
                    bundle.putString("path", outputName)
                    bundle.putString("moduleName", "音频混合")
                    ShareNavigator.navigate(bundle, "/audio/play")
                    activity.finish()
                }
            }) { msg: String ->
                ToastHelper.show(activity.getString(R.string.save_failed))
                val json = MediaHelper.createJsonObject(Analytics)
                // Separate try blocks keep one failed put from skipping the remaining keys.
                try {
                    json.put("moduleName", "音频混合")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                try {
                    json.put("dstFile", outputName)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val text = ViewStateHelper.concat(msg, "")
                try {
                    json.put("msg", text)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                Analytics.listeners?.forEach { it.onEvent("save_fail", json) }
            }
        }
    }
}
