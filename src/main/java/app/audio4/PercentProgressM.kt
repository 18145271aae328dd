/*
 * Sends time as a percent of processor.durationMs to progressListener if it is set; 12000 of 48000
 * yields 25, and integer division drops fractions.
 */
package app.audio4

class PercentProgressM(private val processor: AudioProcessor) :
    Function1<Int, kotlin.Unit> {
    override fun invoke(time: Int): kotlin.Unit {
        val percent = (time * 100L / processor.durationMs).toInt()
        if (processor.progressListener != null) {
            processor.progressListener!!.invoke(percent)
        }
        return kotlin.Unit
    }
}
