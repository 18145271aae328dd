/*
 * Turns processed/total progress into a loading value from 0 to 20 on the edit screen.
 */
package app.audio.callback

import app.audio3.AudioEditActivity
import app.audio.listener.ProgressListener

/**
 * 进度监听器
 * 按处理进度比例更新加载进度
 */
class ChorusProgressListener(private val activity: AudioEditActivity) : ProgressListener {

    override fun onProgress(progress: Long, totalProgress: Long) {
        // A zero total yields 0; 50 of 200 shows 5.
        val percent = if (totalProgress != 0L.toLong()) progress.toFloat() / totalProgress else 0f
        activity.setLoadingProgress((percent * 20).toInt())
    }
}
