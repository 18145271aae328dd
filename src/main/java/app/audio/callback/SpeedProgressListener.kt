/*
 * Forwards the playback position and total duration unchanged to the echo screen's progress
 * update.
 */
package app.audio.callback

import app.audio3.AudioEchoActivity
import app.audio.listener.ProgressListener as ProgressCallback

/**
 * 播放进度监听回调
 * 更新播放进度
 */
class SpeedProgressListener(private val editor: AudioEchoActivity) : ProgressCallback {
    override fun onProgress(currentPosition: Long, totalDuration: Long) {
        editor.updatePlayProgress(currentPosition, totalDuration)
    }
}
