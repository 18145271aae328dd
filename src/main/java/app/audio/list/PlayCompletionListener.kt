/*
 * Resets a row's play icon when the player reports COMPLETED and ignores every other state. The
 * change goes through runOnUiThread, so the view is touched on the UI thread whichever thread
 * calls back.
 */
package app.audio.list

import app.player.PlayState
import com.obvivio.bravevel.R
import app.audio.listener.PlayStateListener
import com.obvivio.bravevel.databinding.ItemRecyclerAudioFragmentBinding

class PlayCompletionListener(
    val adapter: AudioClipAdapter,
    val binding: ItemRecyclerAudioFragmentBinding,
) : PlayStateListener {

    override fun onPlayStateChanged(playState: PlayState) {
        if(playState == PlayState.COMPLETED) {
            adapter.activity.runOnUiThread { binding.ivPlay.setImageResource(R.drawable.ic_play_audio) }
        }
    }
}
