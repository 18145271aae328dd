package app.audio.callback

import android.widget.SeekBar
import app.audio3.TestActivity

/** Test page: seek bar 2 sets the waveform's block width (px = progress) and its label. */
class BlockWidthListener(private val editor: TestActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        editor.binding.waveFormView22.blockWidth = seekBar.progress.toFloat()
        editor.binding.tvBlockWidth.text = String.format("blockWidth(%.2f)", seekBar.progress.toFloat())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
