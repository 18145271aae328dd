package app.audio.callback

import app.audio3.VoiceChangerActivity
import kotlin.jvm.internal.Ref

/**
 * Adds each reported amount to a running total and posts the resulting
 * progress fraction to the UI thread.
 *
 * @property counter Running total of the reported amounts
 * @property totalLength Total amount expected
 * @property activity The voice changer activity for UI updates
 */
class ProgressUpdater(
    private val counter: Ref.IntRef,
    private val totalLength: Long,
    private val activity: VoiceChangerActivity
) : Function1<Int, Unit> {

    /**
     * counter is shared by reference, so the amounts add up across calls instead of resetting.
     */
    override fun invoke(value: Int) {
        val increment = value
        counter.element += increment

        // Float division keeps the fraction unrounded and unclamped; e.g. 50 then 50 of 200 give
        // 0.25, then 0.5.
        val rawProgress = counter.element.toFloat() / totalLength

        activity.runOnUiThread(ProgressUpdateRunnable(activity, rawProgress))
    }
}
