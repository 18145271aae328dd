package app.audio.callback

import android.os.Bundle
import app.audio.util.FileUtils
import app.audio.util.MediaUtils2
import app.audio.util.ToastHelper
import app.audio3.SeniorCutActivity
import app.picker2.SaveCompleteHelper
import app.picker2.ShareNavigator
import com.obvivio.bravevel.R

/**
 * 保存结果
 */
class SaveResultHandler(
    private val tempFile: String,
    private val path: String,
    private val activity: SeniorCutActivity,
    private val openPlayer: Boolean
) : Function1<Boolean, Unit> {

    /**
     * Runs when the save ends, with p1 true on success. Deleting the temp file and hiding the dialog come before
     * the early return, so they also run on failure.
     */
    override fun invoke(p1: Boolean) {
        val success = p1
        FileUtils.deleteFile(tempFile)
        activity.showIndeterminateDialog(false, null)
        if (!success) return

        MediaUtils2.scanMediaFile(activity, path)
        ToastHelper.show(activity.getString(R.string.saved))

        // Both branches tag the module as 音频裁剪_ plus cutMode. Opening the player replaces this
        // screen, so the activity is finished.
        if (openPlayer) {
            val bundle = Bundle().apply {
                putString("path", path)
                putString("moduleName", "音频裁剪_" + activity.cutMode)
            }
            ShareNavigator.navigate(bundle, "/audio/play")
            activity.finish()
        } else {
            SaveCompleteHelper.onSaveComplete(
                activity,
                "音频裁剪_" + activity.cutMode
            )
        }
    }
}
