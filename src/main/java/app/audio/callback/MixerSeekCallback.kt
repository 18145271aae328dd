/*
 * Forwards each seek progress value unchanged to the activity's setProgress2.
 */
package app.audio.callback

import app.audio3.LoudnessNormalizationActivity

class MixerSeekCallback(private val activity: LoudnessNormalizationActivity) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        activity.setProgress2(progress)
    }
}
