/*
 * Callback for the splicer that stops the audition, then shows the ignore-invalid-file dialog and
 * routes its result to PositionHandler with the index and 2.
 */
package app.audio.callback

import app.audio3.AudioSplicerActivity
import app.editor.MessageDialog
import app.picker.core.PositionHandler
import com.obvivio.bravevel.R

class ProcessErrorDialog(private val activity: AudioSplicerActivity) :
    Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        activity.stopAudition()
        MessageDialog(activity.getString(R.string.ignore_invalid_file_tips)).also {
            it.resultListener = PositionHandler(p1, activity, 2)
        }.showDialog(activity.supportFragmentManager)
    }
}
