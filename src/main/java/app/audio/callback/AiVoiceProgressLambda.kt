package app.audio.callback

import app.audio3.AudioProcessActivity

/**
 * Lambda wrapper for scaling audio processing progress to the 20-100% range.
 * Maps reported 0-100% progress to 20-100%.
 *
 * @param activity The AudioProcessActivity to update with scaled progress
 */
class AiVoiceProgressLambda(
    private val activity: AudioProcessActivity
) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        // e.g. 50 gives 40 + 20 = 60, and 0 gives 20.
        activity.setLoadingProgress((0.8 * value).toInt() + 20)
    }

}
