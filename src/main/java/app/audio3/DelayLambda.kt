/*
 * Shows a new delay on the view and, when any segment exists, stores it on the first segment.
 */
package app.audio3

import app.widget.AudioSettingView

class DelayLambda(private val view: AudioSettingView, private val settings: AudioEditActivity) :
    Function1<Long, Unit> {
    override fun invoke(newDelay: Long) {
        view.setDelay(newDelay)
        if (settings.segments.size > 0) {
            settings.segments[0].setDelayMs(newDelay)
        }
    }
}
