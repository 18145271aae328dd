/*
 * Mirrors each progress report into the audition seek bar and a current/total time label.
 */
package app.audio.callback

import app.audio.util.TimeFormatter
import app.audio3.AudioMixActivity
import app.audio.listener.ProgressListener

/**
 * 试听进度监听
 * */
class AuditionProgressListener(private val activity: AudioMixActivity) : ProgressListener {
    override fun onProgress(currentDuration: Long, duration: Long) {
        // The bar takes currentDuration divided by 1000 with truncation, so 61500 sets 61, and the
        // bar's maximum must use the same scale.
        activity.binding.seekBarAuditionPlay.progress = (currentDuration/1000).toInt()

        val currentTime = TimeFormatter.format(currentDuration)
        val totalTime = TimeFormatter.format(duration)
        activity.binding.tvAuditionPlayTime.text = String.format("%s/%s", currentTime, totalTime)
    }
}
