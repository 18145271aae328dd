/*
 * Once playback of the processed file reports COMPLETED, converts that temporary source into the
 * destination file. On success it opens the play screen and closes the activity; on failure it
 * sends a save_fail analytics event. Conversion progress fills the upper part of the activity's
 * loading bar, above the share that ProcessingProgressListener fills.
 */
package app.audio.callback

import android.os.Bundle
import app.analytics.Analytics
import app.audio.listener.PlayStateListener
import app.player.PlayState
import app.uri.UriUtils
import app.audio.util.AudioConverter
import app.audio.util.ToastHelper
import app.audio3.SpeedPitchActivity
import app.picker.MediaHelper
import app.picker2.ShareNavigator
import com.obvivio.bravevel.R
import org.json.JSONException

class ExportCompleteListener(val activity: SpeedPitchActivity, val srcPath: String, val dstPath: String) : PlayStateListener {
    override fun onPlayStateChanged(playbackState: PlayState) {
        if (playbackState == PlayState.COMPLETED) {
            val pttPath = UriUtils.path2Uri(activity, srcPath)
            // Progress is mapped into the range 20 to 100, so a progress of 0 gives 20, 50 gives
            // 60 and 100 gives 100.
            AudioConverter.convertAudio(activity, pttPath, dstPath, 44100, 2, 128, { progress -> activity.setLoadingProgress((progress * 0.8).toInt() + 20) }, { success ->
                activity.showIndeterminateDialog(false, null)
                // The temporary source is removed whether or not the conversion succeeded.
                app.audio.util.FileUtils.deleteFile(srcPath)
                if (success) {
                    ToastHelper.show(activity.getString(R.string.setting_ok))
                    val bundle = Bundle()
                    bundle.putString("path", dstPath)
                    bundle.putString("moduleName", "变速变调")
                    ShareNavigator.navigate(bundle, "/audio/play")
                    activity.finish()
                }
            }, { errorMessage ->
                ToastHelper.show(activity.getString(R.string.setting_failed))
                val jsonObject = MediaHelper.createJsonObject(Analytics)
                // Each field is added in its own try, so a failing put does not drop the fields
                // after it; a null message is written as the text "null".
                try {
                    jsonObject.put("moduleName", "变速变调")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                try {
                    jsonObject.put("dstFile", dstPath)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                try {
                    jsonObject.put("msg", "$errorMessage")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val listeners = Analytics.listeners
                if (listeners != null) {
                    for (listener in listeners) {
                        listener.onEvent("save_fail", jsonObject)
                    }
                }
            })
        }
    }
}
