/*
 * Reads durationMs from the processor on every call, so a later change shows in the next report;
 * for example 1500 of 3000 gives 50.
 */
package app.audio4

class PercentProgressE(private val processor: AudioProcessor) :
        Function1<Int, kotlin.Unit> {
    override fun invoke(time: Int): kotlin.Unit {
        val percent = (time * 100L / processor.durationMs).toInt()
        if (processor.progressListener != null) {
            processor.progressListener!!.invoke(percent)
        }
        return kotlin.Unit
    }
}
