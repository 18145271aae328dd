/*
 * Connects one equalizer band's seek bar to the activity. Each change relabels the band in whole
 * dB and stores the level in mEqualizer and bandLevels: programmatic changes are applied at once,
 * and user drags when the touch ends.
 */
package app.audio.callback

import android.widget.SeekBar
import android.widget.TextView
import app.audio3.AudioEqualizerActivity

class EqualizerBandListener(val label: TextView, val minLevel: Short, val editor: AudioEqualizerActivity, val band: Short, val index: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress counts steps of 100 above minLevel, so minLevel -1500 and progress 12 give
        // -300, shown as "-3dB".
        label.setText(String.format("%ddB", (minLevel + progress * 100) / 100))
        if (!fromUser) {
            editor.mEqualizer.setBandLevel(band, (minLevel + progress * 100).toShort())
            if (index < editor.bandLevels.size) {
                editor.bandLevels[index] = (progress * 100 + minLevel) / 100
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }


    override fun onStopTrackingTouch(seekBar: SeekBar) {
        editor.mEqualizer.setBandLevel(band, (seekBar.progress * 100 + minLevel).toShort())
        if (index < editor.bandLevels.size) {
            editor.bandLevels[index] = (seekBar.progress * 100 + minLevel) / 100
        }
    }
}
