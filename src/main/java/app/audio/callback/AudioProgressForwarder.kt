/*
 * Forwards each numeric progress callback to the activity's loading progress, truncated to an Int.
 */
package app.audio.callback

import app.audio3.AudioEmptyActivity

internal class AudioProgressForwarder(
    private val owner: AudioEmptyActivity
) : Function1<Number, Unit> {
    override fun invoke(progress: Number) {
        owner.setLoadingProgress(progress.toInt())
    }
}
