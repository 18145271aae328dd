package app.audio.callback

import android.os.Bundle
import app.audio.util.FileUtils
import app.audio.util.ToastHelper
import app.audio3.VoiceChangerActivity
import app.picker2.ShareNavigator
import com.obvivio.bravevel.R

/**
 * Lambda class for handling audio conversion completion callback.
 * Hides the loading dialog, hands the source path to a helper and
 * navigates to the playback interface on successful conversion.
 *
 * @property tempPath Source file path of the conversion
 * @property path Output audio file path for playback navigation
 * @property activity The hosting VoiceChangerActivity for UI operations
 */
class AiVoiceDoneLambda(
    private val tempPath: String,
    private val path: String,
    private val activity: VoiceChangerActivity
) : Function1<Boolean, Unit> {

    /**
     * Parameter order differs from the other done handlers: tempPath comes first and activity
     * last.
     */
    override fun invoke(value: Boolean) {
        val success = value
        activity.showIndeterminateDialog(false, null)
        // tempPath, not path, goes to j_2.w, and this happens before the success check.
        FileUtils.deleteFile(tempPath)

        if (success) {
            // Show success message
            ToastHelper.show(activity.getString(R.string.file_save_success))

            // Prepare bundle for playback navigation
            val bundle = Bundle().apply {
                // The play screen opens the output path, while tempPath is only used above.
                putString("path", path)
                putString("moduleName", "AI变声")
            }

            // Navigate to playback activity
            ShareNavigator.navigate(bundle, "/audio/play")
            // Only success finishes the activity.
            activity.finish()
        }
    }
}
