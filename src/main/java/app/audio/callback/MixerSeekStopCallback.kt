/*
 * Passes the seek stop position unchanged to the activity's setLoadingProgress.
 */
package app.audio.callback

import app.audio3.AudioGetActivity

class MixerSeekStopCallback(private val activity: AudioGetActivity) : (Int) -> Unit {
    override fun invoke(stopPosition: Int) {
        activity.setLoadingProgress(stopPosition)
    }
}
