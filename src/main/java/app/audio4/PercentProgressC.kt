/*
 * Reports time as a percentage of processor.durationMs to progressListener when present; 10000 of
 * 40000 gives 25, truncated toward zero.
 */
package app.audio4

class PercentProgressC(private val processor: AudioProcessor) :
        Function1<Int, kotlin.Unit> {
    override fun invoke(time: Int): kotlin.Unit {
        val percent = (time * 100L / processor.durationMs).toInt()
        if (processor.progressListener != null) {
            processor.progressListener!!.invoke(percent)
        }
        return kotlin.Unit
    }
}
