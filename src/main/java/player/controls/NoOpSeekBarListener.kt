/*
 * A SeekBar listener whose three callbacks all do nothing, for places that need a listener but no
 * reaction.
 */
package player.controls

import android.widget.SeekBar

class NoOpSeekBarListener : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
