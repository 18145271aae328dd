/*
 * Lets the test page's third seek bar set the waveform view's upper block scale.
 */
package app.audio.callback

import android.widget.SeekBar
import app.audio3.TestActivity

/** Test page: seek bar 3 sets the waveform's upper scale (progress / 100). */
class BlockScaleTopListener(private val editor: TestActivity) : SeekBar.OnSeekBarChangeListener {
    /**
     * For example, progress 150 gives a scale of 1.5.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        editor.binding.waveFormView22.blockScaleTop = seekBar.progress / 100.0f
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
