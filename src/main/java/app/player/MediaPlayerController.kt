/*
 * Drives an Android MediaPlayer with the same state and progress bookkeeping as
 * ExoPlaybackController. A caller sets a data source and calls prepare, which starts preparing
 * asynchronously. play may follow at once, but start() is issued only when prepared is true.
 * Failures from setting a source or preparing go to listener.onError instead of being thrown.
 * setState records the state, starts or stops a main-thread ProgressTicker loop and notifies
 * listener, and the loop calls updateProgress every updateIntervalMs.
 */
package app.player

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.audio.listener.ProgressListener

class MediaPlayerController(val context: Context) {

    var mediaPlayer = MediaPlayer()
    var state: PlayState = PlayState.IDLE
        private set
    var handler = Handler(Looper.getMainLooper())
    var updateIntervalMs = 200L
    var progressRunnable = ProgressTicker(this)
    var progressListener: ProgressListener? = null

    init {
        // The prepared, completion and error callbacks are given this controller so they can
        // report back through it.
        mediaPlayer.setOnPreparedListener(PlayerPreparedListener(this))
        mediaPlayer.setOnCompletionListener(PlayerCompletionListener(this))
        mediaPlayer.setOnErrorListener(PlayerErrorListener(this))
    }

    val audioSessionId: Int
        get() = mediaPlayer.audioSessionId

    val isPlaying: Boolean
        get() = mediaPlayer.isPlaying

    val duration: Long
        get() = mediaPlayer.duration.toLong()

    fun setSource(uri: Uri) {
        runCatching {
            mediaPlayer.setDataSource(context, uri)
        }.onFailure {
            listener?.onError()
        }
    }

    fun setUrl(url: String) {
        runCatching {
            mediaPlayer.setDataSource(url)
        }.onFailure {
            listener?.onError()
        }
    }

    fun prepare() {
        runCatching {
            // prepareAsync returns at once, so PREPARED is recorded while preparing is still
            // running, and also after a failure.
            mediaPlayer.prepareAsync()
        }.onFailure { listener?.onError() }
        setState(PlayState.PREPARED)
    }

    fun setLooping(loop: Boolean) {
        mediaPlayer.isLooping = loop
    }

    var started = false

    /** Set once async preparing ends; start() is invalid before that, so play() leaves it to onPrepared. */
    var prepared = false

    fun play() {
        if (state == PlayState.COMPLETED) {
            seekTo(0)
        }
        started = true
        // Before preparing ends, only started is set, and start() is not called.
        if (prepared) mediaPlayer.start()
        setState(PlayState.STARTED)
    }

    fun stop() {
        runCatching {
            // reset returns the player to its idle state so that a new data source can be set.
            // Errors from either call are dropped.
            mediaPlayer.stop()
            mediaPlayer.reset()
        }
        started = false
        // Both flags are cleared, so after stop, play() does not call start until preparing has
        // finished again.
        prepared = false
        setState(PlayState.STOPPED)
    }

    fun pause() {
        // Guarded because MediaPlayer.pause throws IllegalStateException in some states. PAUSED is
        // recorded either way.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
        }
        setState(PlayState.PAUSED)
    }

    fun seekTo(position: Long) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and later, SEEK_CLOSEST seeks to the nearest frame, not only a sync
                // point. Older versions take an Int, so 90_000L becomes 90000.
                mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST)
            } else {
                mediaPlayer.seekTo(position.toInt())
            }
            setState(PlayState.READY)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setVolume(volume: Float) {
        mediaPlayer.setVolume(volume, volume)
    }

    fun release() {
        handler.removeCallbacks(progressRunnable)
        runCatching {
            // stop has its own runCatching, so if it fails, reset and release still run.
            mediaPlayer.stop()
        }
        runCatching {
            mediaPlayer.reset()
            mediaPlayer.release()
        }
    }

    fun setState(state: PlayState) {
        this.state = state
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
        // Errors from a player in the wrong state are dropped, so a tick never throws and the loop
        // keeps rescheduling.
        try {
            if (progressListener == null) return
            if (mediaPlayer.isPlaying) {
                if (mediaPlayer.duration > 0) {
                    val position = mediaPlayer.currentPosition.toLong()
                    val duration = mediaPlayer.duration.toLong()
                    progressListener?.onProgress(position, duration)
                }
            }
        } catch (_: Throwable) {
        }
    }

    var listener: PlaybackListener? = null
}
