/*
 * Shows the playback position on screen. The seek bar takes current divided by 1000, and the time
 * label is formatted from current.
 */
package app.audio.callback

import app.audio.util.TimeFormatter
import app.audio3.VolumeNormalizationActivity
import app.picker.MediaHelper
import app.audio.listener.ProgressListener

class PlaybackTimeListener(private val editor: VolumeNormalizationActivity) : ProgressListener {
    override fun onProgress(current: Long, total: Long) {
        // Integer division truncates, so 65432 becomes 65.
        editor.binding.seekBarPlay.progress = (current / 1000).toInt()
        val tvPlayTime = editor.binding.tvPlayTime
        MediaHelper.setFormattedTime(TimeFormatter, current, tvPlayTime)
    }
}
