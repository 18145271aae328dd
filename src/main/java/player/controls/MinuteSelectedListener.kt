package player.controls

import wheel.WheelLabels

/**
 * Listener of the minute wheel of TimeSelectorLayout; the choice is read back with getCurrentItem,
 * so a change needs no action.
 */
class MinuteSelectedListener : WheelLabels.OnItemSelectedListener {
    override fun onItemSelected(wheel: WheelLabels, position: Int) {
    }
}
