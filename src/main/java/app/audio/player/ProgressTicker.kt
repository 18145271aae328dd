/*
 * Sends a player's progress to its listener through AppExecutor, then reposts itself on the
 * player's handler every intervalMs until removed.
 */
package app.audio.player

import app.util.AppExecutor

class ProgressTicker(val player: PcmPlayer) : Runnable {
    override fun run() {
        if (player.currentTrack != null && player.totalLength > 0) AppExecutor.execute {
            player.currentTrack?.onProgress(player.currentPosition, player.totalLength)
        }
        player.handler.postDelayed(this, player.intervalMs)
    }
}
