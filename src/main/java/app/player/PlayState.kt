package app.player

/**
 * Playback state shared by the players: the stream controllers (ExoPlaybackController, MediaPlayerController) and
 * PcmPlayer.
 */
enum class PlayState {
    IDLE, PREPARED, READY, STARTED, PAUSED, STOPPED, COMPLETED
}
