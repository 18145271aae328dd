/*
 * Maps converter progress 0-100 into the 20-100 band of the loading bar through AppExecutor; for
 * example, 50 becomes 60.
 */
package app.audio.callback

import app.audio3.LoudnessNormalizationActivity
import app.util.AppExecutor

class LoudnessProgressLambda(
    val activity: LoudnessNormalizationActivity
) : Function1<Int, Unit> {
    override fun invoke(value: Int) = AppExecutor.execute {
        activity.setLoadingProgress((0.8 * value).toInt() + 20)
    }
}
