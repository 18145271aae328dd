package app.audio.callback

import android.os.Bundle
import app.audio.util.FileUtils
import app.audio.util.ToastHelper
import app.audio3.AudioRecordActivity
import app.picker2.ShareNavigator
import com.obvivio.bravevel.R

/**
 * Lambda class for handling audio conversion completion callback.
 * Hides the loading dialog, hands the source path to a helper and
 * navigates to the playback interface on successful conversion.
 *
 * @property activity The hosting AudioRecordActivity for UI operations
 * @property path Source file path of the conversion
 * @property fileName Name of the output audio file for playback navigation
 */
class RecordDoneLambda(
    private val activity: AudioRecordActivity,
    private val path: String,
    private val fileName: String
) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        val success = value
        // The dialog is hidden and j_2.w(path) runs whatever the result, before the success
        // branch.
        activity.showIndeterminateDialog(false, null)
        FileUtils.deleteFile(path)

        if (success) {
            // Show success message
            ToastHelper.show(activity.getString(R.string.file_save_success))

            // Prepare bundle for playback navigation
            val bundle = Bundle().apply {
                // Playback gets the converted fileName; moduleName matches the one
                // RecordFailLambda reports.
                putString("path", fileName)
                putString("moduleName", "录音")
            }

            // Navigate to playback activity
            ShareNavigator.navigate(bundle, "/audio/play")
            // The recorder screen closes only on success and only after navigation has been
            // requested.
            activity.finish()
        }
    }
}
