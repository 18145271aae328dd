/*
 * Callback that turns a numeric value into a seek on the clip, truncated to Long.
 */
package app.audio.list

import com.garrenia.audio.pcm.AudioTrack2

class SeekClipLambda(val clip: AudioTrack2) : (Number) -> Unit {
    override fun invoke(value: Number) {
        clip.seekTo(value.toLong())
    }
}
