package callback

import app.audio.listener.ProgressListener
import app.audio3.FadeInOutActivity

/** The fade save's render progress: fills 0-20 of the loading bar, before the encoding stage fills the rest. */
class FadeCompletionCallback(private val activity: FadeInOutActivity) : ProgressListener {
    override fun onProgress(current: Long, total: Long) {
        val progress = if (total == 0L) 0f else current.toFloat() / total
        activity.setLoadingProgress((20 * progress).toInt())
    }
}
