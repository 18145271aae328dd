/*
 * Shows a new fade-out time on the view and, when any segment exists, copies it into the first
 * segment's fadeOutMs.
 */
package app.audio3

import app.widget.AudioSettingView

class FadeOutLambda(private val view: AudioSettingView, private val settings: AudioEditActivity) :
    Function1<Long, Unit> {
    override fun invoke(newFadeOutTime: Long) {
        view.setFadeOutTime(newFadeOutTime)
        if (settings.segments.size > 0) {
            settings.segments[0].fadeOutMs = newFadeOutTime
        }
    }
}
