package app.audio.callback

import app.audio.player.CutMode
import app.audio3.AudioEditActivity
import com.garrenia.audio.pcm.AudioTrack2

/** Runs once the audition player has stopped: queues the clips in the chosen cut mode and plays them. */
class AuditionStopCallback(
    private val clips: ArrayList<AudioTrack2>,
    private val activity: AudioEditActivity,
    private val mode: CutMode
) : () -> Unit {
    override fun invoke() {
        val player = activity.auditionPlayer ?: return
        clips.forEach {
            it.setReadMode(mode)
            player.addTrack(it)
        }
        player.restartContinued()
    }
}
