/*
 * Runs when the splice conversion ends. Whatever the result, it closes the loading dialog and
 * deletes path1. On success it shows a toast, opens the play route with path2 and the module name,
 * then finishes the activity.
 */
package app.audio.callback

import android.os.Bundle
import app.audio.util.FileUtils
import app.audio.util.ToastHelper
import app.audio3.AudioSplicerActivity
import app.picker2.ShareNavigator
import com.obvivio.bravevel.R

/**
 * 拼接完成回调
 */
class MixCompleteCallback(
    private val activity: AudioSplicerActivity,
    private val path1: String,
    private val path2: String
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        activity.showIndeterminateDialog(false, null)
        FileUtils.deleteFile(path1)
        
        if (isSuccess) {
            ToastHelper.show(activity.getString(R.string.ignore_media_permission_denied))
            val bundle = Bundle()
            bundle.putString("path", path2)
            bundle.putString("moduleName", "音频拼接")
            ShareNavigator.navigate(bundle, "/audio/play")
            activity.finish()
        }
    }
}
