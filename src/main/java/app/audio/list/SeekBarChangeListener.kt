/*
 * Connects a row's seek bar to the adapter's shared player: while the user drags, only the time
 * label changes, and the real seek happens once, on release.
 */
package app.audio.list

import android.widget.SeekBar
import com.garrenia.audio.pcm.AudioTrack2
import app.audio.util.TimeFormatter
import com.obvivio.bravevel.databinding.ItemRecyclerAudioFragmentBinding

class SeekBarChangeListener(
    val adapter: AudioClipAdapter,
    val binding: ItemRecyclerAudioFragmentBinding,
    val clip: AudioTrack2,
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Progress is scaled back up by 1000 to match PlayProgressListener's units, so a
            // progress of 2500 is labelled as 2,500,000.
            binding.tvPlayTime.text = "%s/%s"
                .format(TimeFormatter.formatDuration(progress.toLong() * 1000), TimeFormatter.formatDuration(clip.endTime - clip.startTime))
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Nothing happens here if the adapter has no player yet.
        adapter.player?.seekTo(seekBar.progress.toLong() * 1000, null)
    }
}
