/*
 * Listener for the processed-audio player on the noise reduction screen. On completion the
 * processed play button goes back to the play icon, and on error that player is stopped if it is
 * non-null.
 */
package app.audio.callback

import app.audio3.NoiseReductionActivity
import app.player.PlaybackListener
import app.player.PlayState
import com.obvivio.bravevel.R

class NoiseReductionPlaybackListener(private val activity: NoiseReductionActivity) :
    PlaybackListener {

    override fun onStateChanged(playState: PlayState) {
        if (playState == PlayState.COMPLETED) {
            activity.binding.ivProcessedPlay.setImageResource(R.drawable.ic_play)
        }
    }

    override fun onError() {
        activity.processedPlayer?.stop()
    }

    override fun onDurationChanged(duration: Long) {
    }

    override fun onVideoSizeChanged() {
    }
}
