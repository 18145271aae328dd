package app.audio.callback

import androidx.appcompat.widget.o0_2
import app.audio.util.TimeFormatter
import app.audio3.AudioChorusActivity
import app.picker.MediaHelper
import app.player.PlayerListener
import app.player.PlayState as PlayerState

/**
 * 合唱混音音频播放监听器
 * 处理播放时长变化和播放完成状态
 */
class ChorusPlayListener(private val activity: AudioChorusActivity) : PlayerListener {

    /**
     * Every duration change rewrites the duration label.
     */
    override fun onDurationChanged(totalDuration: Long) {
        MediaHelper.setFormattedTime(
            TimeFormatter,
            totalDuration,
            activity.binding.tvPlayDuration
        )
    }

    /**
     * Other states are ignored, as are errors and video size changes below.
     */
    override fun onState(playState: PlayerState) {
        if (playState == PlayerState.COMPLETED) {
            activity.runOnUiThread(o0_2(18, activity))
        }
    }

    override fun onError() {
    }

    override fun onVideoSizeChanged() {
    }
}
