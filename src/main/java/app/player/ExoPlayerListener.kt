/*
 * Passes ExoPlayer events back to its ExoPlaybackController. The end of playback becomes a
 * COMPLETED state, a changed timeline reports the duration, and video size changes are forwarded
 * to the controller's listener.
 */
package app.player

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.video.VideoSize

class ExoPlayerListener(val owner: ExoPlaybackController) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        // 4: playback has ended
        if (playbackState == Player.STATE_ENDED) {
            // Pauses so that playWhenReady is false before COMPLETED is recorded.
            owner.player.pause()
            owner.setState(PlayState.COMPLETED)
        }
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // Only the current window is read, since the loop starts and stops at the same index. An
        // unknown duration leaves the sum at 0, so nothing is reported.
        val durationUs = if (!timeline.isEmpty) {
            var durationUs = 0L
            val window = Timeline.Window()
            val last = owner.player.currentWindowIndex
            var i = last
            while (i <= last) {
                timeline.getWindow(i, window)
                // duration not known
                if (window.durationUs == C.TIME_UNSET) {
                    break
                }
                durationUs += window.durationUs
                if (i == last) {
                    break
                }
                i++
            }
            durationUs
        } else {
            0L
        }
        if (durationUs > 0L) {
            // Durations are in microseconds, so 3_000_000 µs becomes 3000 ms, which is sent as
            // progress 0 of 3000 and as the new duration.
            val durationMs = durationUs / 1000
            owner.progressListener?.onProgress(0, durationMs)
            owner.listener?.onDurationChanged(durationMs)
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        owner.listener?.onVideoSizeChanged()
    }
}
