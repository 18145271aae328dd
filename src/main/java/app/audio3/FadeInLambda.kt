/*
 * Shows a new fade-in time on the view and, when any segment exists, copies it into the first
 * segment's fadeInMs.
 */
package app.audio3

import app.widget.AudioSettingView

class FadeInLambda(private val view: AudioSettingView, private val settings: AudioEditActivity) :
    Function1<Long, Unit> {
    override fun invoke(newFadeInTime: Long) {
        view.setFadeInTime(newFadeInTime)
        if (settings.segments.size > 0) {
            settings.segments[0].fadeInMs = newFadeInTime
        }
    }
}
