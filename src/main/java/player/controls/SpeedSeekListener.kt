/*
 * Converts a SeekBar position into a playback speed by dividing by 100. Programmatic changes apply
 * immediately, while user drags apply only on release.
 */
package player.controls

import android.widget.SeekBar
import app.widget.AudioSettingView

class SpeedSeekListener(private val player: AudioSettingView) : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) {
            // For example, a progress of 150 gives 1.5f, and a progress of 100 gives 1.0f.
            player.setSpeed(progress / 100.0f)
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        player.setSpeed(seekBar.progress / 100.0f)
    }
}
