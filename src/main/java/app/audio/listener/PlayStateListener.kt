package app.audio.listener

import app.player.PlayState

/** Told of every state change of a PcmPlayer. */
fun interface PlayStateListener {
    fun onPlayStateChanged(state: PlayState)
}
