package player.controls

import wheel.WheelLabels

/**
 * Listener of the second wheel of TimeSelectorLayout; the choice is read back with getCurrentItem,
 * so a change needs no action.
 */
class SecondSelectedListener : WheelLabels.OnItemSelectedListener {
    override fun onItemSelected(wheel: WheelLabels, position: Int) {
    }
}
