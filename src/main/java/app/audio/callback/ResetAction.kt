package app.audio.callback

import app.audio3.AudioMixActivity

/** Resets the audition UI of the mix activity. */
class ResetAction(private val activity: AudioMixActivity) : Function0<Unit> {
    /**
     * Used as a zero-argument callback that only resets the audition UI.
     */
    override fun invoke() {
        activity.resetAuditionUi()
    }
}
