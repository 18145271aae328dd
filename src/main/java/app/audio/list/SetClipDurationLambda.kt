/*
 * Callback that stores a numeric value, truncated to Long, as the clip's duration.
 */
package app.audio.list

import com.garrenia.audio.pcm.AudioTrack2

class SetClipDurationLambda(val clip: AudioTrack2) : (Number) -> Unit {
    override fun invoke(value: Number) {
        clip.duration = value.toLong()
    }
}
