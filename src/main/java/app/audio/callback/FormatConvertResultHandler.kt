/*
 * Called with the encoder's outcome: it hides the dialog and deletes the PCM file in every case,
 * but only on success does it report, open the output and close the converter.
 */
package app.audio.callback

import android.os.Bundle
import app.audio.util.FileUtils
import app.audio.util.ToastHelper
import app.audio3.AudioFormatActivity
import app.picker2.ShareNavigator
import com.obvivio.bravevel.R

/** The format converter's done step: drops the decoded PCM; the converted file opens on the play screen. */
class FormatConvertResultHandler(
    private val activity: AudioFormatActivity,
    private val pcmPath: String,
    private val outputName: String
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.showIndeterminateDialog(false, null)
        // Runs before the success check, so a failed conversion also loses its decoded PCM.
        FileUtils.deleteFile(pcmPath)
        // On failure the screen stays open with no message.
        if (success) {
            ToastHelper.show(activity.getString(R.string.save_success))
            val bundle = Bundle()
            bundle.putString("path", outputName)
            bundle.putString("moduleName", "格式转换")
            ShareNavigator.navigate(bundle, "/audio/play")
            activity.finish()
        }
    }
}
