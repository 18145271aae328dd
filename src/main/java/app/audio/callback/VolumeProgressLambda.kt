/*
 * Maps converter progress 0-100 onto the loading bar's 20-100 band; for example, 25 gives 40.
 */
package app.audio.callback

import app.audio3.AudioVolumeActivity

class VolumeProgressLambda(
    val activity: AudioVolumeActivity
) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        activity.setLoadingProgress((0.8 * value).toInt() + 20)
    }
}
