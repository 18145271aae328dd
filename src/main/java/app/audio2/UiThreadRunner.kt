package app.audio2

import app.audio3.VoiceChangerActivity

/** The voice changer's end-of-playback callback: puts its play button back, on the UI thread. */
class UiThreadRunner(private val activity: VoiceChangerActivity) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread { activity.binding.layoutPlay.pauseRotation() }
    }
}
