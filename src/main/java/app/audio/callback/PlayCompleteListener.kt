package app.audio.callback

import app.audio3.AudioMixActivity
import app.player.PlayState
import app.audio.listener.PlayStateListener

class PlayCompleteListener(private val activity: AudioMixActivity) : PlayStateListener {
    override fun onPlayStateChanged(state: PlayState) {
        // Only COMPLETED acts; the audition UI is reset on the UI thread.
        if (state == PlayState.COMPLETED) activity.runOnUiThread { activity.resetAuditionUi() }
    }
}
