/*
 * Maps progress onto the loading bar's 0–20 span, measured against the shared duration rather than
 * the reported total.
 */
package app.audio.callback

import app.audio3.AudioMixActivity
import kotlin.jvm.internal.Ref
import app.audio.listener.ProgressListener

class DurationProgressListener(private val duration: Ref.LongRef, private val editor: AudioMixActivity) : ProgressListener {
    override fun onProgress(current: Long, total: Long) {
        // Example: a current of 5000 with a duration of 10000 gives 0.5, so the bar shows 10.
        val p = current.toFloat() / duration.element
        editor.setLoadingProgress((p * 20).toInt())
    }
}
