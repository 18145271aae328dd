/*
 * Toggles playback when the waveform is tapped: a player that is playing pauses, and otherwise it
 * starts. Seek events are ignored.
 */
package app.audio.callback

import app.audio3.TestActivity
import app.waveform.WaveformView

class PlayPauseCallback(private val editor: TestActivity) : WaveformView.SeekListener {
    override fun onTap() {
        if (editor.player != null && editor.player!!.isPlaying) {
            editor.player?.pause()
        } else {
            // When there is no player, nothing happens.
            editor.player?.start()
        }
    }

    override fun onSeekEnd(progress: Long) {}
    override fun onSeeking(progress: Long) {}
}
