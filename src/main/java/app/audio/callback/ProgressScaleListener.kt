package app.audio.callback

import app.audio.listener.ProgressListener
import app.audio3.AudioVolumeActivity

/**
 * ProgressListener implementation for mapping audio processing progress to a specific UI range.
 * Scales the processing progress (0-1.0) to a progress range of 0-20% in the UI.
 *
 * @param activity The hosting Activity where progress updates will be displayed
 */
class ProgressScaleListener(
    private val activity: AudioVolumeActivity
) : ProgressListener {

    override fun onProgress(currentFrames: Long, totalFrames: Long) {
        // Calculate progress ratio (0-1.0)
        val progress = if (totalFrames == 0L) 0f else {
            currentFrames.toFloat() / totalFrames
        }
        // e.g. 300 of 1200 frames gives 0.25, shown as 5.
        activity.setLoadingProgress((20 * progress).toInt())
    }
}
