/*
 * Handles the end of an audio compression on AppExecutor: it always closes the progress dialog,
 * and on success shows a completion toast, opens the play route with the output path and module
 * name, then finishes the activity.
 */
package app.audio.callback

import android.os.Bundle
import app.audio.util.ToastHelper
import app.audio3.AudioCompressorActivity
import app.picker2.ShareNavigator
import app.util.AppExecutor
import com.obvivio.bravevel.R

class CompressSaveHandler(
    private val activity: AudioCompressorActivity,
    private val filePath: String
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) = AppExecutor.execute {
        activity.showIndeterminateDialog(false, null)
        // On failure only the dialog is closed.
        if (success) {
            ToastHelper.show(activity.getString(R.string.processing_complete))
            val bundle = Bundle()
            bundle.putString("path", filePath)
            bundle.putString("moduleName", "音频压缩")
            ShareNavigator.navigate(bundle, "/audio/play")
            activity.finish()
        }
    }
}
