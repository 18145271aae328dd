/*
 * Progress callback for a processor: 7500 of 30000 gives 25 percent for progressListener, and with
 * no listener the value is dropped.
 */
package app.audio4

class PercentProgressI(private val processor: AudioProcessor) :
    Function1<Int, kotlin.Unit> {
    override fun invoke(time: Int): kotlin.Unit {
        val percent = (time * 100L / processor.durationMs).toInt()
        if (processor.progressListener != null) {
            processor.progressListener!!.invoke(percent)
        }
        return kotlin.Unit
    }
}
