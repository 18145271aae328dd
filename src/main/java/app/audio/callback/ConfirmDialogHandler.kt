/*
 * Callback for SeniorCutActivity that shows the ignore-invalid-file dialog. Unlike
 * ProcessErrorDialog, it stops no audition first and gives PositionHandler 3, not 2.
 */
package app.audio.callback

import app.audio3.SeniorCutActivity
import app.editor.MessageDialog
import app.picker.core.PositionHandler
import com.obvivio.bravevel.R

class ConfirmDialogHandler(private val activity: SeniorCutActivity) :
    Function1<Int, Unit> {

    /**
     * Shows the invalid-file dialog. Confirming hands p1 and 3 to PositionHandler.
     */
    override fun invoke(p1: Int) {
        MessageDialog(activity.getString(R.string.ignore_invalid_file_tips)).also {
            it.resultListener = PositionHandler(p1, activity, 3)
        }.showDialog(activity.s())
    }

}
