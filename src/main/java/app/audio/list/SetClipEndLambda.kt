/*
 * Sets the clip's end from a numeric value truncated to Long, then fires onClipChanged if it is
 * set.
 */
package app.audio.list

import com.garrenia.audio.pcm.AudioTrack2

class SetClipEndLambda(
    val clip: AudioTrack2,
    val adapter: AudioListAdapter,
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        clip.endTime = value.toLong()
        adapter.onClipChanged?.invoke()
    }
}
