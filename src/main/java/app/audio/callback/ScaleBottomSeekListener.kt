/*
 * Sets the waveform's bottom block scale from the seek bar as progress divided by 100, so 50 gives
 * 0.5. Touch start and stop are ignored.
 */
package app.audio.callback

import android.widget.SeekBar
import app.audio3.TestActivity

class ScaleBottomSeekListener(private val editor: TestActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        editor.binding.waveFormView22.blockScaleBottom = seekBar.progress / 100.0f
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
