/*
 * Progress listener for the record screen's audition. It sets the seek bar from current and shows
 * current and total time as text.
 */
package app.audio.callback

import app.audio.util.TimeFormatter
import app.audio3.AudioRecordActivity
import app.audio.listener.ProgressListener

/**
 * 进度监听
 */
class WaveformProgressCallback(
    private val page: AudioRecordActivity
) : ProgressListener {

    override fun onProgress(current: Long, total: Long) {
        page.binding.run {
            // Divides by 1000 and truncates: 2500 gives 2.
            seekBarAuditionPlay.setProgress((current / 1000L).toInt())
            tvTime.text = String.format(
                "%s/%s",
                TimeFormatter.formatTime(current),
                TimeFormatter.formatTime(page.durationMs)
            )
        }
    }

}
