package app.audio.callback

import app.audio.listener.ProgressListener
import app.audio3.AudioEditActivity

/** Moves the editor's audition seek bar (whole seconds) with the audition player. */
class ProgressNotifier(private val activity: AudioEditActivity) : ProgressListener {
    override fun onProgress(current: Long, total: Long) {
        activity.binding.seekBarAuditionPlay.progress = (current / 1000).toInt()
    }
}
