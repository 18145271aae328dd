/*
 * Finishes an export whatever its outcome: the file at filePath is always deleted and loading is
 * hidden. Only on success is fileName scanned into media, the saved toast shown and save
 * completion signalled with a module label.
 */
package app.audio.callback

import app.audio.util.FileUtils
import app.audio.util.MediaUtils2
import app.audio.util.ToastHelper
import app.audio3.AudioDividerActivity
import app.picker2.SaveCompleteHelper
import com.obvivio.bravevel.R

class ExportResultHandler(
    private val filePath: String,
    private val fileName: String,
    private val activity: AudioDividerActivity
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        FileUtils.deleteFile(filePath)
        activity.showLoading(false, null)
        if (success) {
            MediaUtils2.scanMediaFile(activity, fileName)
            ToastHelper.show(activity.getString(R.string.saved_rename_to_export_file))
            SaveCompleteHelper.onSaveComplete(activity, "音频分割")
        }
    }
}
