package callback

import app.audio.listener.PlayStateListener
import app.audio3.AudioVideoEditorActivity
import app.player.PlayState

/** The video editor's mix is written to pcmPath: the video is then saved to savePath with it as its sound. */
class MixDoneListener(
    private val activity: AudioVideoEditorActivity,
    private val pcmPath: String,
    private val savePath: String
) : PlayStateListener {
    override fun onPlayStateChanged(state: PlayState) {
        if (state == PlayState.COMPLETED) {
            activity.exportVideo(pcmPath, savePath)
        }
    }
}
