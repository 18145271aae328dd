/*
 * Stops the mix audition, then shows a MessageDialog with the mixed text. The dialog's result goes
 * to a PositionHandler built from the given hashCode, the activity and 1.
 */
package app.audio.callback

import app.audio3.AudioMixActivity
import app.editor.MessageDialog
import app.picker.core.PositionHandler
import com.obvivio.bravevel.R

class ShowProgressDialogHandler(private val activity: AudioMixActivity) : Function1<Int, Unit> {
    override fun invoke(hashCode: Int) {
        activity.stopAudition()
        MessageDialog(activity.getString(R.string.text_mixed)).apply {
            resultListener = PositionHandler(hashCode, this@ShowProgressDialogHandler.activity, 1)
            show(this@ShowProgressDialogHandler.activity.supportFragmentManager)
        }
    }
}
