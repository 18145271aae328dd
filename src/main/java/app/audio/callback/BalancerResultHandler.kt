package app.audio.callback

import android.os.Bundle
import app.audio.util.FileUtils
import app.audio.util.ToastHelper
import app.audio3.AudioEqualizerActivity
import app.picker2.ShareNavigator
import app.util.AppExecutor
import com.obvivio.bravevel.R

/**
 * End of the equalizer's save: the filtered cache copy is deleted either way; on success the saved file opens on the
 * play screen and the equalizer closes.
 */
class BalancerResultHandler(
    private val editor: AudioEqualizerActivity,
    private val cachePath: String,
    private val outputPath: String
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) = AppExecutor.execute {
        editor.showIndeterminateDialog(false, null)
        FileUtils.deleteFile(cachePath)
        if (success) {
            ToastHelper.show(editor.getString(R.string.file_save_success))
            val bundle = Bundle()
            bundle.putString("path", outputPath)
            bundle.putString("moduleName", "均衡器")
            ShareNavigator.navigate(bundle, "/audio/play")
            editor.finish()
        }
    }
}
