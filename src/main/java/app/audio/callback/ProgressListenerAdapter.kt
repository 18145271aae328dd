/*
 * Forwards each playback position and duration, unchanged, to the recording activity's progress
 * display.
 */
package app.audio.callback

import app.audio3.AudioRecordActivity
import app.audio.listener.ProgressListener as ProgressCallback

class ProgressListenerAdapter(val activity: AudioRecordActivity) : ProgressCallback {
    override fun onProgress(position: Long, duration: Long) {
        activity.updatePlayProgress(position, duration)
    }
}
