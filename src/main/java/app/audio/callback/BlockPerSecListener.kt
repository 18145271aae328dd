package app.audio.callback

import android.widget.SeekBar
import app.audio3.TestActivity

/** Test page: seek bar 1 sets the waveform's seconds per block (progress / 100) and its label. */
class BlockPerSecListener(private val editor: TestActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        editor.binding.waveFormView22.blockPerSec = seekBar.progress / 100.0f
        editor.binding.tvBlockPerSec.text = String.format("blockPerSec(%.2f)", seekBar.progress / 100.0f)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
