/*
 * Runs when the cut conversion ends. Whatever the result, it closes the loading dialog and deletes
 * the source file. On success it shows a toast, opens the play route with the output path and
 * module name, then finishes the activity.
 */
package app.audio.callback

import android.os.Bundle
import app.audio.util.FileUtils
import app.audio3.AudioEditActivity
import app.picker2.ShareNavigator
import app.audio.util.ToastHelper
import com.obvivio.bravevel.R

/**
 * 裁剪完成回调
 */
class CutCompleteCallback(
    private val activity: AudioEditActivity,
    private val srcPath: String,
    private val dstPath: String
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        activity.showIndeterminateDialog(false, null)
        FileUtils.deleteFile(srcPath)
        if (isSuccess) {
            ToastHelper.show(activity.getString(R.string.ignore_media_permission_denied))
            var bundle = Bundle()
            bundle.putString("path", dstPath)
            bundle.putString("moduleName", "音频剪辑")
            ShareNavigator.navigate(bundle, "/audio/play")
            activity.finish()
        }
    }
}
