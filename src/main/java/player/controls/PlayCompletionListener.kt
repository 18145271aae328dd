/*
 * Waits for playback to report COMPLETED, then hands the view's resetPlayState to AppExecutor. All
 * other states are ignored.
 */
package player.controls

import app.util.AppExecutor
import app.widget.AuditionView
import app.player.PlayState
import app.audio.listener.PlayStateListener

class PlayCompletionListener(private val player: AuditionView) : PlayStateListener {
    override fun onPlayStateChanged(playState: PlayState) {
        if (playState == PlayState.COMPLETED) {
            AppExecutor.execute(Runnable { player.resetPlayState() })
        }
    }
}
