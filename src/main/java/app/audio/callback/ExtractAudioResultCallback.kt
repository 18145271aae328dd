/*
 * Finishes an audio extraction. It always closes the progress dialog and deletes the temporary
 * file, and only on success shows a toast, opens the play screen with the output path and module
 * name, and closes the activity.
 */
package app.audio.callback

import android.os.Bundle
import app.audio.util.FileUtils
import app.audio.util.ToastHelper
import app.audio3.AudioGetActivity
import app.picker2.ShareNavigator
import com.obvivio.bravevel.R

class ExtractAudioResultCallback(val activity: AudioGetActivity, val tempPath: String, val outPath: String) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.showIndeterminateDialog(false, null)
        FileUtils.deleteFile(tempPath)
        if (success) {
            ToastHelper.show(activity.getString(R.string.setting_ok))
            val bundle = Bundle()
            bundle.putString("path", outPath)
            bundle.putString("moduleName", "提取音频")
            ShareNavigator.navigate(bundle, "/audio/play")
            activity.finish()
        }
    }
}
