package app.audio.list

import app.player.PlayState
import app.audio.listener.PlayStateListener
import com.obvivio.bravevel.databinding.ItemRecyclerAudioFragmentBinding

class PlayCompletionListener(
    val adapter: AudioClipAdapter,
    val binding: ItemRecyclerAudioFragmentBinding,
) : PlayStateListener {

    override fun onPlayStateChanged(playState: PlayState) {
        // Only completion is handled. runOnUiThread moves the row update onto the main thread
        // whatever thread reports.
        if(playState == PlayState.COMPLETED) {
            adapter.activity.runOnUiThread(androidx.appcompat.widget.o0_2(3, binding))
        }
    }
}
