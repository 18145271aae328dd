package app.audio.callback

import app.audio3.AudioDividerActivity

/**
 * Encode progress of one part of a split; the dialog shows the parts' mean as 20..100, after the
 * 0..20 of the PCM write.
 */
class BalanceLevelHandler(
    private val progresses: MutableList<Int>,
    private val index: Int,
    private val activity: AudioDividerActivity
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        val mean = synchronized(progresses) {
            progresses[index] = progress
            progresses.sum() / progresses.size
        }
        activity.runOnUiThread { activity.updateProgress(20 + (mean * 0.8).toInt()) }
    }
}
