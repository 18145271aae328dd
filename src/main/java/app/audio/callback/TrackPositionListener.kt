/*
 * Keeps the divider screen's time display and waveform cursor at each reported playback position;
 * the duration is ignored.
 */
package app.audio.callback

import app.audio.listener.ProgressListener
import app.audio3.AudioDividerActivity

class TrackPositionListener(val activity: AudioDividerActivity) : ProgressListener {
    override fun onProgress(position: Long, duration: Long) {
        activity.updatePlaybackTime(position)
        activity.binding.waveformView.positionMs = position
    }
}
