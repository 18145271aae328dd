/*
 * Waits for the mute-section playback pipeline to report COMPLETED, then encodes the file at
 * filePath into destFile. Encoder progress fills the loading bar from 20 upward, after the 0–20
 * range that ProgressReporter covers. The done callback always closes the dialog and deletes the
 * intermediate file; on success it also opens the play route and finishes the activity. The error
 * callback shows a toast and sends a save_fail analytics event. Every other play state is ignored.
 */
package app.audio.callback

import android.os.Bundle
import app.audio.util.FileUtils
import app.analytics.Analytics
import app.audio.util.AudioConverter
import app.audio.util.ToastHelper
import app.audio3.MuteSectionActivity
import app.uri.UriUtils
import app.picker.MediaHelper
import app.picker.ViewStateHelper
import app.picker2.ShareNavigator
import app.player.PlayState
import app.audio.listener.PlayStateListener
import com.obvivio.bravevel.R
import org.json.JSONException

class PlayStateCompletionHandler(
    private val activity: MuteSectionActivity,
    private val filePath: String,
    private val destFile: String
) : PlayStateListener {
    override fun onPlayStateChanged(playState: PlayState) {
        when (playState) {
            PlayState.COMPLETED -> {
                val sourceUri = UriUtils.pathToUri(activity,filePath)
                val capturedActivity = activity
                val capturedFilePath = filePath
                val capturedDestFile = destFile
                // Encoder progress p is shown as 20 + p*0.8, so 0 gives 20, 50 gives 60 and 100
                // gives 100.
                AudioConverter.convertAudio(
                    activity, sourceUri, capturedDestFile,
                    listener = { progress ->
                        capturedActivity.setLoadingProgress(20 + (progress * 0.8).toInt())
                    },
                    callback = { success ->
                        capturedActivity.showIndeterminateDialog(false, null)
                        FileUtils.deleteFile(capturedFilePath)
                        if (success) {
                            // This is reached only on success; the intermediate file was already
                            // deleted above either way.
                            ToastHelper.show(capturedActivity.getString(R.string.processing_complete))
                            val bundle = Bundle()
                            bundle.putString("path", capturedDestFile)
                            bundle.putString("moduleName", "静音部分")
                            ShareNavigator.navigate(bundle, "/audio/play")
                            capturedActivity.finish()
                        }
                    },
                    errorListener = { err ->
                        ToastHelper.show(capturedActivity.getString(R.string.processing_failed))
                        val params = MediaHelper.newParams(Analytics)
                        try {
                            // Each field has its own try, so one JSONException does not drop the
                            // other fields.
                            params.put("moduleName", "静音部分")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        try {
                            params.put("dstFile", capturedDestFile)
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
                        if (listeners != null) {
                            for (listener in listeners) {
                                listener.onEvent("save_fail", params)
                            }
                        }
                    }
                )
            }
            else -> {}
        }
    }
}
