package app.audio.callback

import app.audio.listener.PlayStateListener
import app.audio3.AudioSplicerActivity
import app.player.PlayState

/** The splicer's audition has played to its end: its controls go back to the start. */
class PlayerCallback(private val activity: AudioSplicerActivity) : PlayStateListener {
    override fun onPlayStateChanged(state: PlayState) {
        if (state == PlayState.COMPLETED) activity.runOnUiThread { activity.resetAudition() }
    }
}
