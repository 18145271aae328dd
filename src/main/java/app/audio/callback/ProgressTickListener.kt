/*
 * Maps progress onto 0–20 of the loading bar. A zero total gives 0, and 3 of 6 gives 10.
 */
package app.audio.callback

import app.audio3.AudioVideoEditorActivity
import app.audio.listener.ProgressListener

class ProgressTickListener(private val editor: AudioVideoEditorActivity) : ProgressListener {
    override fun onProgress(current: Long, total: Long) {
        val percent = if (total == 0L) 0.0f else current.toFloat() / total
        editor.setLoadingProgress((percent * 20).toInt())
    }
}
