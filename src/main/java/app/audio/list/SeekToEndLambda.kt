/*
 * Commits the seek bar position as the clip's new end. The progress times 1000 goes to both the
 * setting view and the track, and then onClipChanged fires if it is set.
 */
package app.audio.list

import com.garrenia.audio.pcm.AudioTrack2
import app.widget.AudioSettingView
import com.obvivio.bravevel.databinding.ItemRecyclerAudioBinding

class SeekToEndLambda(
    val binding: ItemRecyclerAudioBinding,
    val clip: AudioSettingView,
    val player: AudioTrack2,
    val adapter: AudioListAdapter,
) : () -> Unit {
    override fun invoke() {
        val timeUs = binding.seekBarPlay.progress.toLong() * 1000
        clip.updateEndTime(timeUs)
        player.endTime = timeUs
        adapter.onClipChanged?.invoke()
    }
}
