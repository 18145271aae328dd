/*
 * Callback that stores a numeric value, truncated to Int, as the clip's fade.
 */
package app.audio.list

import com.garrenia.audio.pcm.AudioTrack2

class SetClipFadeLambda(val clip: AudioTrack2) : (Number) -> Unit {
    override fun invoke(value: Number) {
        clip.fade = value.toInt()
    }
}
