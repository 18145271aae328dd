/*
 * Player listener for the echo screen. On completion it posts onPlayCompleted to the UI thread,
 * and on each duration change it shows the formatted duration. Errors and video size changes are
 * ignored.
 */
package app.audio.callback

import app.audio3.AudioEchoActivity
import app.audio.util.TimeFormatter
import app.player.PlayState
import app.player.PlaybackListener

class EchoPlaybackListener(private val activity: AudioEchoActivity) :
    PlaybackListener {

    override fun onStateChanged(playState: PlayState) {
        if (playState == PlayState.COMPLETED) {
            activity.runOnUiThread(activity::onPlayCompleted)
        }
    }

    override fun onDurationChanged(duration: Long) {
        activity.binding.tvPlayDuration.text = TimeFormatter.formatTime(duration)
    }

    override fun onError() {
    }

    override fun onVideoSizeChanged() {
    }

}
