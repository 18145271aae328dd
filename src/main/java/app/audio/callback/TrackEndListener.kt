package app.audio.callback

import app.audio.listener.ProgressListener
import app.audio3.AudioSplicerActivity
import kotlin.jvm.internal.Ref

/** Rendering the splice fills the first fifth of the save progress, against the summed length of the pieces. */
class TrackEndListener(private val duration: Ref.LongRef, private val activity: AudioSplicerActivity) : ProgressListener {
    override fun onProgress(current: Long, total: Long) {
        val p = if (duration.element != 0L) current.toFloat() / duration.element else 0f
        activity.setLoadingProgress((p * 20).toInt())
    }
}
