package app.player

/**
 * Callbacks from a playback controller — player state changes, video size,
 * duration and errors.
 */
interface PlaybackListener {

    /** Called whenever the playback state changes. */
    fun onStateChanged(state: PlayState)

    /** Called when the video size changes. */
    fun onVideoSizeChanged()

    /** Called when the media duration becomes known, with [durationMs] in ms. */
    fun onDurationChanged(durationMs: Long)

    /** Called when setting the data source or preparing fails. */
    fun onError()
}
