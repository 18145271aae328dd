/*
 * Defers a row update: when invoked, it hands a BindingUpdateRunnable holding the adapter,
 * binding, clip and position to AppExecutor instead of running it inline.
 */
package app.audio.list

import com.garrenia.audio.pcm.AudioTrack2
import app.util.AppExecutor
import com.obvivio.bravevel.databinding.ItemRecyclerAudioFragmentBinding

class PlayClipLambda(
    val adapter: AudioClipAdapter,
    val binding: ItemRecyclerAudioFragmentBinding,
    val clip: AudioTrack2,
    val position: Int,
) : () -> Unit {

    override fun invoke() {
        AppExecutor.execute(BindingUpdateRunnable(adapter, binding, clip, position))
    }
}
