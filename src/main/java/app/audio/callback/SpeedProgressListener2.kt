/*
 * Forwards each progress report's position and total unchanged to the chorus screen's progress
 * update.
 */
package app.audio.callback

import app.audio3.AudioChorusActivity
import app.audio.listener.ProgressListener as ProgressCallback

/**
 * 合唱混音播放进度回调
 * 处理播放进度更新
 */
class SpeedProgressListener2(private val activity: AudioChorusActivity) : ProgressCallback {
    override fun onProgress(position: Long, total: Long) {
        activity.updatePlayProgress(position, total)
    }
}
