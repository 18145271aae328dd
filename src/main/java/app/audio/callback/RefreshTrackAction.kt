/*
 * No-argument callback that resets the audition on the splicer screen.
 */
package app.audio.callback

import app.audio3.AudioSplicerActivity

/**
 * 重置试听回调
 */
class RefreshTrackAction(private val activity: AudioSplicerActivity) : () -> Unit {
    override fun invoke() {
        activity.resetAudition()
    }
}
