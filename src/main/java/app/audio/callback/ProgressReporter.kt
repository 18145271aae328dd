/*
 * Maps read progress into the first 20 points of the loading bar; a zero total yields 0, and 3 of
 * 4 gives 15.
 */
package app.audio.callback

import app.audio3.MuteSectionActivity
import app.audio.listener.ProgressListener

class ProgressReporter(private val activity: MuteSectionActivity) : ProgressListener {
    override fun onProgress(current: Long, total: Long) {
        val fraction = if (total == 0L) 0f else current.toFloat() / total
        val progress = (fraction * 20).toInt()
        activity.setLoadingProgress(progress)
    }
}
