package app.audio.callback

import app.audio.util.FileUtils
import app.audio.util.MediaUtils2
import app.audio.util.ToastHelper
import app.audio3.AudioDividerActivity
import app.picker2.SaveCompleteHelper
import com.obvivio.bravevel.R

/**
 * One part of a split is encoded: its PCM goes, the file is scanned, and once every part is saved
 * the loading dialog closes.
 */
class MultiFileDoneHandler(
    private val pcmPath: String,
    private val savedPaths: MutableList<String>,
    private val outputPath: String,
    private val pcmPaths: List<String>,
    private val activity: AudioDividerActivity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        FileUtils.deleteFile(pcmPath)
        if (!success) {
            activity.showLoading(false, null)
            return
        }
        MediaUtils2.scanMediaFile(activity, outputPath)
        // The parts are encoded at the same time, each reporting on its own thread.
        val done = synchronized(savedPaths) {
            savedPaths.add(outputPath)
            savedPaths.size == pcmPaths.size
        }
        if (done) {
            activity.showLoading(false, null)
            ToastHelper.show(activity.getString(R.string.saved))
            SaveCompleteHelper.onSaveComplete(activity, "音频分割")
        }
    }
}
