/*
 * Mirrors player progress into a row. The label shows the elapsed time over the clip's length
 * (endTime minus startTime), and the seek bar gets currentUs divided by 1000, so 2,500,000 becomes
 * 2500.
 */
package app.audio.list

import com.garrenia.audio.pcm.AudioTrack2
import app.audio.listener.ProgressListener
import app.audio.util.TimeFormatter
import com.obvivio.bravevel.databinding.ItemRecyclerAudioFragmentBinding

class PlayProgressListener(
    val binding: ItemRecyclerAudioFragmentBinding,
    val clip: AudioTrack2,
) : ProgressListener {
    override fun onProgress(currentUs: Long, totalUs: Long) {
        binding.tvPlayTime.text = "%s/%s"
            .format(TimeFormatter.formatDuration(currentUs), TimeFormatter.formatDuration(clip.endTime - clip.startTime))
        binding.seekBarPlay.progress = (currentUs / 1000).toInt()
    }
}
