/*
 * Callback that stores a numeric value, converted to Float, as the clip's speed.
 */
package app.audio.list

import com.garrenia.audio.pcm.AudioTrack2

class SetClipSpeedLambda(val clip: AudioTrack2) : (Number) -> Unit {
    override fun invoke(value: Number) {
        clip.speed = value.toFloat()
    }
}
