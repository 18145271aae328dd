/*
 * Mirrors playback progress on the loudness screen: each update moves the play seek bar and
 * rewrites the play-time label from the processed-frame count.
 */
package app.audio.callback

import android.widget.TextView
import app.audio.listener.ProgressListener
import app.audio.util.TimeFormatter
import app.audio3.LoudnessNormalizationActivity
import app.picker.MediaHelper
import com.obvivio.bravevel.databinding.ActivityAudioLoudnessNormalizationBinding

class PlayProgressListener(
    private val activity: LoudnessNormalizationActivity
) : ProgressListener {

    override fun onProgress(processedFrames: Long, totalFrames: Long) {
        val binding = activity.binding as ActivityAudioLoudnessNormalizationBinding

        // The seek bar gets processedFrames divided by 1000, while the label is formatted from the
        // undivided value; for example, 5000 sets the progress to 5.
        val progressMs = processedFrames / 1000
        binding.seekBarPlay.progress = progressMs.toInt()

        // Format and display current playback time
        val textView: TextView = binding.tvPlayTime
        MediaHelper.setFormattedTime(TimeFormatter, processedFrames, textView)
    }

}
