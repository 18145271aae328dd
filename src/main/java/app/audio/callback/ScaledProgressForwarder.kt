/*
 * Maps divider progress p to 20 + p*0.8, so 50 becomes 60.
 */
package app.audio.callback

import app.audio3.AudioDividerActivity

class ScaledProgressForwarder(private val host: AudioDividerActivity) : Function1<Number, Unit> {
    override fun invoke(progress: Number) {
        host.setLoadingProgress(20 + (progress.toInt() * 0.8).toInt())
    }
}
