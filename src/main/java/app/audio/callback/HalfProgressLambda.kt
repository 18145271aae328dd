package app.audio.callback

import app.audio3.VoiceChangerActivity

/**
 * Lambda wrapper for scaling audio processing progress to the 50-100% range.
 * Maps reported 0-100% progress to 50-100%.
 *
 * @param activity The VoiceChangerActivity to update with scaled progress
 */
class HalfProgressLambda(
    private val activity: VoiceChangerActivity
) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        // e.g. 0 gives 50, 60 gives 30 + 50 = 80, and 100 gives 100.
        activity.setLoadingProgress((0.5 * value).toInt() + 50)
    }

}
