/*
 * A callable object that, when invoked, hands the given adapter's togglePlayback for one row's
 * binding and track to AppExecutor.executeUi.
 */
package app.audio.list

import com.garrenia.audio.pcm.AudioTrack2
import app.util.AppExecutor
import com.obvivio.bravevel.databinding.ItemRecyclerAudioBinding

internal class ResetPlaybackAction(
    private val adapter: TrackAdapter,
    private val binding: ItemRecyclerAudioBinding,
    private val item: AudioTrack2,
) : () -> Unit {
    override fun invoke() {
        AppExecutor.executeUi {
            adapter.togglePlayback(binding, item)
        }
    }
}
