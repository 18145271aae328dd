/*
 * Turns the slider's two thumbs, given in seconds, into the track's start and end in milliseconds
 * and shows both times.
 */
package app.audio.callback

import app.audio.util.TimeFormatter
import app.audio3.MuteSectionActivity
import com.garrenia.audio.pcm.AudioTrack2
import com.google.android.material.slider.RangeSlider

/** The mute screen's range slider (values in seconds) sets the track's silenced section. */
class RangeChangeListener(
    private val track: AudioTrack2,
    private val activity: MuteSectionActivity
) : RangeSlider.OnChangeListener {
    override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
        // Both thumbs are read on every change, whichever one moved; for example, values 1.5 and
        // 4.25 give 1500 and 4250 ms, and toLong drops any fraction of a millisecond.
        track.startTimeMs = (slider.values[0] * 1000).toLong()
        track.endTimeMs = (slider.values[1] * 1000).toLong()
        activity.binding.tvStartTime.text = TimeFormatter.formatMilliseconds(track.startTimeMs)
        activity.binding.tvEndTime.text = TimeFormatter.formatMilliseconds(track.endTimeMs)
    }
}
