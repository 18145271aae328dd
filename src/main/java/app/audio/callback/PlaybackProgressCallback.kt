/*
 * Drives the normalization screen's loading bar and play layout. Progress fills the bar's 0–20
 * span, and completion resets the play layout on the UI thread.
 */
package app.audio.callback

import app.audio3.VolumeNormalizationActivity
import app.player.PlayState
import app.audio.listener.PlayStateListener
import app.audio.listener.ProgressListener

class PlaybackProgressCallback(private val editor: VolumeNormalizationActivity) : PlayStateListener, ProgressListener {
    override fun onProgress(current: Long, total: Long) {
        // A zero total yields 0 instead of dividing by zero. For example, 3 of 6 gives 10.
        val percent = if (total == 0L) 0.0f else current.toFloat() / total
        editor.setLoadingProgress((percent * 20).toInt())
    }

    override fun onPlayStateChanged(state: PlayState) {
        if (state == PlayState.COMPLETED) editor.runOnUiThread { editor.binding.layoutPlay.reset() }
    }
}
