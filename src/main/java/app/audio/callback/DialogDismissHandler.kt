package app.audio.callback

import app.audio3.AudioMixActivity
import app.editor.AudioTask

/** Leaves the mix screen: confirming the discard prompt, or cancelling the decode progress. */
class DialogDismissHandler(private val activity: AudioMixActivity) : AudioTask.ResultListener, AudioTask.ActionCallback {
    override fun onInputConfirmed(path: String?) = activity.finish()

    override fun onConfirmed() = activity.finish()
}
