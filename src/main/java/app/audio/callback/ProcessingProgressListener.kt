/*
 * Maps playback progress into the first 20 points of the loading bar, measured against the
 * duration divided by the first clip's speed; with no clips, nothing is reported.
 */
package app.audio.callback

import app.audio.listener.ProgressListener
import app.audio3.SpeedPitchActivity

/**
 * 处理进度监听器。
 */
class ProcessingProgressListener(val activity: SpeedPitchActivity) : ProgressListener {
    override fun onProgress(currentPos: Long, totalDuration: Long) {
        if (activity.clips.size > 0) {
            val clip = activity.clips[0]
            val progress = (currentPos / (totalDuration / clip.speed)).toFloat()
            activity.setLoadingProgress((progress * 20).toInt())
        }
    }
}
