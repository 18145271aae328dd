package app.audio.callback

import android.os.Bundle
import app.audio.util.FileUtils
import app.audio.util.ToastHelper
import app.audio3.AudioVolumeActivity
import app.picker2.ShareNavigator
import com.obvivio.bravevel.R

/**
 * Lambda class for handling audio conversion completion callback.
 * Hides the loading dialog, hands the source path to a helper and
 * navigates to the playback interface on successful conversion.
 *
 * @property activity The hosting AudioVolumeActivity for UI operations
 * @property path Source file path of the conversion
 * @property fileName Name of the output audio file for playback navigation
 */
class VolumeDoneLambda(
    private val activity: AudioVolumeActivity,
    private val path: String,
    private val fileName: String
) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        val success = value
        // The dialog is hidden and j_2.w receives the source path whatever the result, before
        // success is checked.
        activity.showIndeterminateDialog(false, null)
        FileUtils.deleteFile(path)

        if (success) {
            // Show success message
            ToastHelper.show(activity.getString(R.string.file_save_success))

            // Prepare bundle for playback navigation
            val bundle = Bundle().apply {
                // The play screen gets the converted output, not the source path.
                putString("path", fileName)
                putString("moduleName", "音量调节")
            }

            // Navigate to playback activity
            ShareNavigator.navigate(bundle, "/audio/play")
            // The activity is finished only on success, after navigating; a failure leaves this
            // screen open.
            activity.finish()
        }
    }
}
