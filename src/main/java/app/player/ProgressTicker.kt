/*
 * Runnable that triggers one progress report, then reposts itself after updateIntervalMs.
 */
package app.player

class ProgressTicker(val owner: MediaPlayerController) : Runnable {
    override fun run() {
        val player = owner
        player.updateProgress()
        val actual = player
        actual.handler.postDelayed(this, actual.updateIntervalMs)
    }
}
