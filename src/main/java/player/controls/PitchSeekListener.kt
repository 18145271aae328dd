/*
 * Maps a SeekBar position to the pitch of an AudioSettingView by subtracting 12. Programmatic
 * changes apply immediately, while user drags apply only on release.
 */
package player.controls

import android.widget.SeekBar
import app.widget.AudioSettingView

class PitchSeekListener(private val player: AudioSettingView) : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) {
            // For example, a progress of 12 passes 0, and a progress of 0 passes −12.
            player.setPitch(seekBar.progress - 12)
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        player.setPitch(seekBar.progress - 12)
    }
}
