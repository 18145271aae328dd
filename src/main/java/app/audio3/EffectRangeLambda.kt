package app.audio3

import app.audio.util.ToastHelper
import app.widget.AudioSettingView
import com.obvivio.bravevel.R

/**
 * Accepts a new end time only within the first segment's min and max times (any time when there are
 * no segments); otherwise it shows a
 * toast and changes nothing.
 */
class EffectRangeLambda(private val view: AudioSettingView, private val settings: AudioEditActivity) :
    Function1<Long, Unit> {
    override fun invoke(newTime: Long) {
        if (settings.segments.isNotEmpty() && newTime < settings.segments[0].startTimeMs) {
            ToastHelper.show(view.context.getString(R.string.end_less_than_current_time))
        } else if (settings.segments.isNotEmpty() && newTime > settings.segments[0].durationMs) {
            ToastHelper.show(view.context.getString(R.string.end_more_than_max_time))
        } else {
            view.updateEndTime(newTime)
            if (settings.segments.size > 0) {
                settings.segments[0].endTime = newTime
            }
        }
    }
}
