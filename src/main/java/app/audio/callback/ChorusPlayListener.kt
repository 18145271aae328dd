/*
 * Player listener for the chorus screen: a duration change writes the formatted total length into
 * the duration text view, and completion pauses the play button's rotation. Errors and video size
 * changes are ignored.
 */
package app.audio.callback

import app.audio.util.TimeFormatter
import app.audio3.AudioChorusActivity
import app.picker.MediaHelper
import app.player.PlaybackListener as PlayerListener
import app.player.PlayState as PlayerState

/**
 * 合唱混音音频播放监听器
 * 处理播放时长变化和播放完成状态
 */
class ChorusPlayListener(private val activity: AudioChorusActivity) : PlayerListener {

    override fun onDurationChanged(totalDuration: Long) {
        MediaHelper.setFormattedTime(
            TimeFormatter,
            totalDuration,
            activity.binding.tvPlayDuration
        )
    }

    override fun onStateChanged(playState: PlayerState) {
        if (playState == PlayerState.COMPLETED) {
            // Posted to the UI thread so the view call runs on the main thread whichever thread
            // reports the state.
            activity.runOnUiThread { activity.binding.layoutPlay.pauseRotation() }
        }
    }

    override fun onError() {
    }

    override fun onVideoSizeChanged() {
    }
}
