/*
 * Drives an ExoPlayer instance and mirrors its progress in PlayState. A caller sets a source, then
 * calls prepare and play. Each control method changes the player and then calls setState, which
 * records the state, starts or stops a main-thread tick loop and tells listener. While the loop
 * runs, updateProgress sends position and duration to progressListener every updateIntervalMs.
 * ExoPlayerListener, added in init, reports the end of playback, the duration and video size
 * changes back through this controller.
 */
package app.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.audio.listener.ProgressListener
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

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

    /**
     * The view and the ExoPlayerListener attach to the instance built here, so assigning a new
     * player leaves both on the old one.
     */
    var player: SimpleExoPlayer = SimpleExoPlayer.Builder(context).build()
    var state: PlayState = PlayState.IDLE
        private set
    /**
     * Bound to the main looper, so every tick and the updateProgress call it makes run on the main
     * thread.
     */
    var handler = Handler(Looper.getMainLooper())
    var updateIntervalMs = 200L

    init {
        playerView?.player = player
        // Controls are not shown on their own when playback starts, pauses or ends.
        playerView?.controllerAutoShow = false
        // Added once here, so a new source does not add another listener.
        player.addListener(ExoPlayerListener(this))
    }

    fun setSource(uri: Uri) {
        val itemBuilder = MediaItem.Builder()
        itemBuilder.setUri(uri)
        // Builds a progressive single-item source read through DefaultDataSourceFactory, which
        // handles both local and network URIs.
        val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context)).createMediaSource(itemBuilder.build())
        setMediaSource(mediaSource)
    }

    fun setUrl(url: String) {
        val itemBuilder = MediaItem.Builder()
        itemBuilder.setUri(Uri.parse(url))
        val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context)).createMediaSource(itemBuilder.build())
        setMediaSource(mediaSource)
    }

    fun setMediaSource(mediaSource: MediaSource) {
        // The source is wrapped in a ConcatenatingMediaSource holding only this one item. It
        // replaces any earlier source, and nothing is loaded until prepare() is called.
        player.setMediaSource(ConcatenatingMediaSource(mediaSource))
    }

    /**
     * Reposts itself after each run until removeCallbacks stops it; with 200 ms that is about five
     * ticks per second.
     */
    var progressRunnable: Runnable = object : Runnable {
        override fun run() {
            updateProgress()
            handler.postDelayed(this, updateIntervalMs)
        }
    }

    var progressListener: ProgressListener? = null

    fun prepare() {
        player.prepare()
        setState(PlayState.PREPARED)
    }

    fun play() {
        // After the end of playback, play() first seeks to 0, so listener hears READY and then
        // STARTED.
        if (state == PlayState.COMPLETED) {
            seekTo(0)
        }
        player.playWhenReady = true
        setState(PlayState.STARTED)
    }

    fun stop() {
        player.stop()
        setState(PlayState.STOPPED)
    }

    fun pause() {
        if (player.isPlaying) {
            player.pause()
        }
        setState(PlayState.PAUSED)
    }

    fun seekTo(position: Long) {
        // Seeks within the current window only, with position in milliseconds, and records READY
        // even if playback goes on.
        player.seekTo(player.currentWindowIndex, position)
        setState(PlayState.READY)
    }

    fun setVolume(volume: Float) {
        player.volume = volume
    }

    fun release() {
        try {
            // The tick loop goes even if progressListener was cleared after it started. Errors
            // from stopping or releasing are printed, not thrown.
            handler.removeCallbacks(progressRunnable)
            player.stop()
            player.release()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Read straight from the player, which returns C.TIME_UNSET while the duration is unknown.
     */
    val duration: Long
        get() = player.duration

    val isPlaying: Boolean
        get() = player.isPlaying

    fun setPlayWhenReady(playWhenReady: Boolean) {
        player.playWhenReady = playWhenReady
    }

    fun hideController() {
        // Turns the controls off entirely rather than hiding them once.
        playerView?.useController = false
    }

    fun setState(state: PlayState) {
        this.state = state
        // Each start removes pending ticks before posting, so repeated PREPARED or STARTED never
        // runs two loops. With no progressListener set, the loop is neither started nor stopped.
        // PAUSED and READY leave the loop running, and updateProgress just reports nothing while
        // the player is not playing.
        when (state) {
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

            PlayState.COMPLETED -> {
                // One last report is attempted before the loop is removed.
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
        // Skips reports while paused and while the duration is unknown, zero or negative.
        if (player.isPlaying && player.duration > 0) {
            val position = player.currentPosition
            val duration = player.duration
            progressListener?.onProgress(position, duration)
        }
    }

    var listener: PlaybackListener? = null
}
