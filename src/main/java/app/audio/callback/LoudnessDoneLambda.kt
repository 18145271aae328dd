/*
 * Finishes a loudness-normalization save inside AppExecutor.execute. It hides the progress dialog
 * and deletes the intermediate source file. On success it toasts, opens the playback route with
 * the output path and module name, and closes the activity.
 */
package app.audio.callback

import android.os.Bundle
import app.audio.util.FileUtils
import app.audio.util.ToastHelper
import app.audio3.LoudnessNormalizationActivity
import app.picker2.ShareNavigator
import app.util.AppExecutor
import com.obvivio.bravevel.R

class LoudnessDoneLambda(
    private val activity: LoudnessNormalizationActivity,
    private val path: String,
    private val fileName: String
) : Function1<Boolean, Unit> {

    override fun invoke(isSuccess: Boolean) = AppExecutor.execute {
        val isSuccessBool = isSuccess
        activity.showIndeterminateDialog(false, null)
        // The intermediate file at path is deleted on both outcomes; only a successful conversion
        // navigates and finishes the activity.
        FileUtils.deleteFile(path)
        if (isSuccessBool) {
            // Show success message
            ToastHelper.show(activity.getString(R.string.file_save_success))

            // Prepare bundle for playback navigation
            val bundle = Bundle().apply {
                putString("path", fileName)
                putString("moduleName", "响度归一化")
            }

            // Navigate to playback activity
            ShareNavigator.navigate(bundle, "/audio/play")
            activity.finish()
        }
    }
}
