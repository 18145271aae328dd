package app.bravevel.listener

import app.audio3.AudioVideoEditorActivity

/** Hands the video export's percent to the editor's handler, which shows it in the progress dialog. */
class ProgressRunnable(private val progress: Int, private val activity: AudioVideoEditorActivity) : Runnable {
    override fun run() {
        activity.handler.obtainMessage(PROGRESS, progress, 0).sendToTarget()
    }

    companion object {
        const val PROGRESS = 1002
    }
}
