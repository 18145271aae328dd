/*
 * Sets the clip's start from a numeric value truncated to Long, then fires onClipChanged if it is
 * set.
 */
package app.audio.list

import com.garrenia.audio.pcm.AudioTrack2

class SetClipStartLambda(
    val clip: AudioTrack2,
    val adapter: AudioListAdapter,
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        clip.startTime = value.toLong()
        adapter.onClipChanged?.invoke()
    }
}
