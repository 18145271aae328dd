package app.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.ui.StyledPlayerView
import m6.p_2
import app.ui.reorder.ProgressCallback
import y5.u_2
import y5.x_2
import app.bravevel.listener.i0_2
import app.bravevel.listener.v0_2
import app.bravevel.listener.v_2

/**
 * Playback controller backed by ExoPlayer.
 *
 * Wires the player to an optional [StyledPlayerView] and uses the same [PlaybackListener]
 * and [PlayState] bookkeeping as [MediaPlayerController].
 */
class ExoPlaybackController(
    val context: Context,
    val playerView: StyledPlayerView?,
) {

    var player: i0_2 = v_2(context).build()
    var state: PlayState = PlayState.IDLE
    var handler = Handler(Looper.getMainLooper())
    var updateIntervalMs = 200L

    init {
        playerView?.player = player
        playerView?.controllerAutoShow = false
    }

    fun setSource(uri: Uri) {
        val itemBuilder = v0_2.a_2()
        itemBuilder.b = uri
        val mediaSource = x_2.b_2(p_2.a_2(context)).a(itemBuilder.a())
        setMediaSource(mediaSource)
    }

    fun setUrl(url: String) {
        val itemBuilder = v0_2.a_2()
        itemBuilder.b = Uri.parse(url)
        val mediaSource = x_2.b_2(p_2.a_2(context)).a(itemBuilder.a())
        setMediaSource(mediaSource)
    }

    fun setMediaSource(mediaSource: x_2) {
        player.j0(u_2(mediaSource))
        player.k(ExoPlayerListener(this))
    }

    /**
     * Reposts itself every updateIntervalMs (200 ms by default) on the main looper until
     * removeCallbacks drops it. It never checks state itself.
     */
    var progressRunnable: Runnable = object : Runnable {
        override fun run() {
            updateProgress()
            handler.postDelayed(this, updateIntervalMs)
        }
    }

    var progressListener: ProgressCallback? = null

    fun prepare() {
        player.prepare()
        setState(PlayState.PREPARED)
    }

    fun play() {
        // After completion, playback restarts from the beginning. seekTo sets READY, which STARTED
        // then replaces.
        if (state == PlayState.COMPLETED) {
            seekTo(0)
        }
        player.l0(true)
        setState(PlayState.STARTED)
    }

    fun stop() {
        player.stop()
        setState(PlayState.STOPPED)
    }

    fun pause() {
        if (player.v()) {
            player.pause()
        }
        setState(PlayState.PAUSED)
    }

    fun seekTo(position: Long) {
        player.e(player.z(), position)
        setState(PlayState.READY)
    }

    fun setVolume(volume: Float) {
        // The requested volume is not applied; the player is always muted.
        player.volume = 0f
    }

    fun release() {
        try {
            // The tick loop is only posted while progressListener is set, so removal is tied to
            // it. Errors from stopping or releasing are printed, not thrown.
            if (progressListener != null) {
                handler.removeCallbacks(progressRunnable)
            }
            player.stop()
            player.release()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun getDuration(): Long = player.a0()

    fun setPlayWhenReady(playWhenReady: Boolean) {
        player.l0(playWhenReady)
    }

    fun hideController() {
        playerView?.useController = false
    }

    fun setState(state: PlayState) {
        this.state = state
        when (state) {
            // Removing before posting keeps a single tick loop, since posting twice would double
            // the update rate. The loop only starts if progressListener is already set at this
            // moment.
            PlayState.PREPARED -> progressListener?.let {
                handler.removeCallbacks(progressRunnable)
                handler.post(progressRunnable)
            }

            PlayState.STARTED -> progressListener?.let {
                handler.removeCallbacks(progressRunnable)
                handler.post(progressRunnable)
            }

            PlayState.STOPPED -> progressListener?.let {
                handler.removeCallbacks(progressRunnable)
            }

            // A final progress update is pushed before the loop stops. PAUSED and READY leave the
            // loop running.
            PlayState.COMPLETED -> {
                updateProgress()
                progressListener?.let {
                    handler.removeCallbacks(progressRunnable)
                }
            }

            else -> {}
        }
        listener?.onStateChanged(state)
    }

    fun updateProgress() {
        if (player.v() && player.a0() > 0) {
            val position = player.O()
            val duration = player.a0()
            progressListener?.onProgress(position, duration)
        }
    }

    var listener: PlaybackListener? = null
}
