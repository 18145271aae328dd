/*
 * Callback that turns a numeric value into an Int step applied to the clip.
 */
package app.audio.list

import com.garrenia.audio.pcm.AudioTrack2

class ApplyClipStepLambda(val clip: AudioTrack2) : (Number) -> Unit {
    override fun invoke(value: Number) {
        clip.applyStep(value.toInt())
    }
}
