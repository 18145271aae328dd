/*
 * Maps playback progress into the first 20 points of the activity's loading bar, and stops the
 * play animation when playback completes.
 */
package app.audio.callback

import app.audio.listener.PlayStateListener
import app.audio.listener.ProgressListener
import app.player.PlayState
import app.audio3.LoudnessNormalizationActivity

/**
 * 归一化处理进度监听器。
 */
class NormalizeProgressListener(val activity: LoudnessNormalizationActivity) : PlayStateListener, ProgressListener {
    //播放完毕
    override fun onPlayStateChanged(playbackState: PlayState) {
        if (playbackState == PlayState.COMPLETED) {
            activity.runOnUiThread { activity.binding.layoutPlay.stopAnimation() }
        }
    }

    override fun onProgress(currentPos: Long, totalDuration: Long) {
        // A zero duration reports 0 instead of dividing; 3000 of 12000 ms gives 0.25, shown as 5.
        val progress = if (totalDuration == 0L) 0f else currentPos.toFloat() / totalDuration
        activity.setLoadingProgress((progress * 20).toInt())
    }
}
