package app.audio.callback

import android.widget.TextView
import app.audio3.ReverseActivity
import app.player.PlaybackListener
import app.player.PlayState
import app.audio.util.TimeFormatter
import app.picker.MediaHelper
import com.obvivio.bravevel.databinding.ActivityAudioReverseBinding

/**
 * PlaybackListener implementation for handling audio playback events in reverse playback mode.
 * Shows the duration and posts a UI update when playback completes.
 *
 * @param activity Reference to the parent ReverseActivity for UI operations
 */
class ReversePlayListener(
    private val activity: ReverseActivity
) : PlaybackListener {

    /**
     * Errors and video size changes are ignored.
     */
    override fun onError() {

    }

    override fun onStateChanged(playState: PlayState) {
        // When playback completes, update the UI on the main thread
        if (playState == PlayState.COMPLETED) {
            // Only COMPLETED posts an update, through runOnUiThread; other states do nothing.
            activity.runOnUiThread { activity.binding.layoutPlay.pauseRotation() }
        }
    }

    override fun onVideoSizeChanged() {

    }

    override fun onDurationChanged(durationMs: Long) {
        // The duration label is set directly on the calling thread, unlike the completion update.
        val textView: TextView = (activity.binding as ActivityAudioReverseBinding).tvPlayDuration
        MediaHelper.setFormattedTime(TimeFormatter, durationMs, textView)
    }

}
