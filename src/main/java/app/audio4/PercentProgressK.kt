/*
 * Maps elapsed time to a whole percent of processor.durationMs; 2000 of 8000 gives 25, delivered
 * only when progressListener is not null.
 */
package app.audio4

class PercentProgressK(private val processor: AudioProcessor) :
    Function1<Int, kotlin.Unit> {
    override fun invoke(time: Int): kotlin.Unit {
        val percent = (time * 100L / processor.durationMs).toInt()
        if (processor.progressListener != null) {
            processor.progressListener!!.invoke(percent)
        }
        return kotlin.Unit
    }
}
