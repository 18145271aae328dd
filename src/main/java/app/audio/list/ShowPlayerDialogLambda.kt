/*
 * Opens the shortcuts dialog for one setting view: a CallbackDialog with margin 30, whose callback
 * receives the owning adapter and the view, shown on the adapter activity's fragment manager.
 */
package app.audio.list

import app.editor.CallbackDialog
import app.widget.AudioSettingView
import com.obvivio.bravevel.R

class ShowPlayerDialogLambda(
    val owner: AudioListAdapter,
    val player: AudioSettingView,
) : () -> Unit {
    override fun invoke() {
        val dialog = CallbackDialog()
        dialog.layoutId = R.layout.fragment_dialog_shortcuts
        dialog.callback = ShowPlayerDialogCallback(owner, player)
        dialog.margin = 30
        dialog.show(owner.activity.supportFragmentManager)
    }
}
