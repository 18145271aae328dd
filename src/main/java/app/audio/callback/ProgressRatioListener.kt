package app.audio.callback

import app.audio.listener.ProgressListener
import app.audio3.AudioRecordActivity
import kotlin.jvm.internal.Ref

/**
 * ProgressListener implementation for audio processing operations.
 * Scales the actual processing progress (0-1.0) to UI progress (0-20%).
 *
 * @property duration Reference to the total duration of the audio being processed
 * @property activity The host activity for progress display updates
 */
class ProgressRatioListener(
    private val duration: Ref.LongRef,
    private val activity: AudioRecordActivity
) : ProgressListener {
    /**
     * The ratio divides by the shared duration, not by totalTime; e.g. 3000 of 12000 gives 0.25,
     * shown as 5.
     */
    override fun onProgress(currentTime: Long, totalTime: Long) {
        val progressRatio = currentTime.toFloat() / duration.element
        val scaledProgress = (20 * progressRatio).toInt()
        activity.setLoadingProgress(scaledProgress)
    }

}
