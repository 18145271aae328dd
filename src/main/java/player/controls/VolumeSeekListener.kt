/*
 * Sends the SeekBar position unchanged as volume to an AudioSettingView. Programmatic changes
 * apply immediately, while user drags apply only on release.
 */
package player.controls

import android.widget.SeekBar
import app.widget.AudioSettingView

class VolumeSeekListener(private val player: AudioSettingView) : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) {
            player.setVolume(progress)
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        player.setVolume(seekBar.progress)
    }
}
