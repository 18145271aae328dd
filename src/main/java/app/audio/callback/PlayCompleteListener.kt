package app.audio.callback

import app.audio3.AudioMixActivity
import app.player.PlayState
import app.audio.listener.PlayStateListener

class PlayCompleteListener(private val activity: AudioMixActivity) : PlayStateListener {
    override fun onPlayStateChanged(state: PlayState) {
        // Only COMPLETED acts; onCompletion runs on the UI thread with null.
        if (state == PlayState.COMPLETED) activity.runOnUiThread { activity.onCompletion(null) }
    }
}
