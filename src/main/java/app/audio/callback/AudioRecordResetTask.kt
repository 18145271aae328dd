/*
 * Callback that pauses SeniorCutActivity playback and then resets its audition, in that order.
 */
package app.audio.callback

import app.audio3.SeniorCutActivity

class AudioRecordResetTask(private val activity: SeniorCutActivity) : () -> Unit {

    override fun invoke() {
        activity.pausePlayback()
        activity.resetAudition()
    }

}
