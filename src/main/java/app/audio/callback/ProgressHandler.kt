package app.audio.callback

import app.audio3.AudioFormatActivity

/** The format converter's encoding progress, shown in its loading dialog. */
class ProgressHandler(private val activity: AudioFormatActivity) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        activity.setLoadingProgress(progress)
    }
}
