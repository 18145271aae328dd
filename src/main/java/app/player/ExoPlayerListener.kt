package app.player

import com.google.android.exoplayer2.metadata.Metadata
import o6.p_2
import y5.g0_2
import app.bravevel.listener.i1_2
import app.bravevel.listener.j1_2
import app.bravevel.listener.o_2
import app.bravevel.listener.v0_2
import app.bravevel.listener.v1_2
import app.bravevel.listener.w0_2
import app.bravevel.listener.w1_2

/**
 * Forwards end of playback, duration and video size events from the player to the owning
 * controller.
 */
class ExoPlayerListener(val owner: ExoPlaybackController) : j1_2.c_2 {

    override fun L(playbackState: Int) {
        // 4: playback has ended
        if (playbackState == 4) {
            // With the state left at COMPLETED, a later play() on the owner seeks back to 0 before
            // resuming.
            owner.player.pause()
            owner.setState(PlayState.COMPLETED)
        }
    }

    override fun e0(timeline: v1_2, reason: Int) {
        // Duration is summed in microseconds and stops at the first window whose duration is
        // unknown, keeping what was already added.
        val durationUs = if (!timeline.q()) {
            var durationUs = 0L
            val window = v1_2.d_2()
            val last = owner.player.z()
            var i = last
            while (i <= last) {
                timeline.n(i, window)
                // duration not known
                if (window.n == -9223372036854775807L) {
                    break
                }
                durationUs += window.n
                if (i == last) {
                    break
                }
                i++
            }
            durationUs
        } else {
            0L
        }
        // Zero means no usable duration, so nothing is reported. For example, 185_000_000 µs
        // becomes 185_000 ms, and progress resets to 0 against it.
        if (durationUs > 0L) {
            val durationMs = durationUs / 1000
            owner.progressListener?.onProgress(0, durationMs)
            owner.listener?.onDurationChanged(durationMs)
        }
    }

    override fun l(videoSize: p_2) {
        owner.listener?.onVideoSizeChanged()
    }

    // The remaining player events are ignored.
    override fun D(playWhenReady: Int) {}
    override fun E(duration: i1_2) {}
    override fun F(trackInfo: w0_2) {}
    override fun G(playWhenReady: Boolean) {}
    override fun H(timeline: w1_2) {}
    override fun I(isPlaying: Int, playbackState: Boolean) {}
    override fun J(position: Float) {}
    override fun O(isPlaying: Boolean) {}
    override fun Q(cues: k6.j_2) {}
    override fun R(level: j1_2.b_2) {}
    override fun S(playbackParameters: Int, isPlaying: Boolean) {}
    override fun U(trackGroups: o_2) {}
    override fun V(selectionArrayList: j1_2.a_2) {}
    override fun W(reason: Int, selectedTracks: j1_2.d_2, duration: j1_2.d_2) {}
    override fun b0(events: Int, playbackParameters: Boolean) {}
    override fun d() {}
    override fun f0(position: Int, metadata: Int) {}
    override fun h0(currentPosition: v0_2, duration: Int) {}
    override fun i(metadata: Metadata) {}
    override fun j0(isLoading: z4.p_2) {}
    override fun k0(manifest: g0_2, position: k6.h_2) {}
    override fun l0(audioAttributes: z4.p_2) {}
    override fun m() {}
    override fun m0(isPlaying: Boolean) {}
    override fun n(duration: Boolean) {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun q(manifestLoadErrorCount: List<*>) {}
    override fun w(manifestLoadErrorCount: Int) {}
    override fun y(isLoading: Boolean) {}

}
