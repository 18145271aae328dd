package app.audio.callback

import app.audio3.SeniorCutActivity
import app.editor.AudioTask
import app.editor.EditNameDialog
import app.uri.UriUtils
import com.obvivio.bravevel.R

/**
 * A piece's download icon in the cutter: asks for a name, then saves that piece alone and stays on
 * the screen.
 */
class TrackSaveReporter(private val activity: SeniorCutActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.pausePlayback()
        activity.resetAudition()
        val uri = activity.inputUri ?: return
        if (position >= activity.selectedBlocks.size) return
        val dialog = EditNameDialog(UriUtils.getPath(activity, uri), activity.getString(R.string.editor_audio_cut_dialog_menu_title))
        dialog.resultListener = AudioTask.ResultListener { path ->
            activity.saveCut(arrayListOf(activity.selectedBlocks[position]), path.toString(), 0, false)
        }
        dialog.show(activity.supportFragmentManager)
    }
}
