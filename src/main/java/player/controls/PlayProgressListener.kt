/*
 * Mirrors playback progress onto an AuditionView by moving its seek bar and writing
 * position/duration text.
 */
package player.controls

import app.audio.util.TimeFormatter
import app.widget.AuditionView
import app.audio.listener.ProgressListener

class PlayProgressListener(private val binding: AuditionView) : ProgressListener {
    override fun onProgress(position: Long, duration: Long) {
        // Integer division truncates, so a position of 65400 sets the progress to 65. The seek
        // bar's maximum must therefore use the same scale.
        binding.binding.seekBarAudition.progress = (position / 1000).toInt()
        binding.binding.tvAuditionPlayTime.text = String.format(
            "%s/%s",
            TimeFormatter.format(position),
            TimeFormatter.format(duration)
        )
    }
}
