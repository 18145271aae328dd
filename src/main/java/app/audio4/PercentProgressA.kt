/*
 * Turns a reported time into a percent of processor.durationMs, so 30000 of 120000 gives 25, and
 * passes it to progressListener if one is set.
 */
package app.audio4

class PercentProgressA(private val processor: AudioProcessor) :
        Function1<Int, kotlin.Unit> {
    override fun invoke(time: Int): kotlin.Unit {
        val percent = (time * 100L / processor.durationMs).toInt()
        if (processor.progressListener != null) {
            processor.progressListener!!.invoke(percent)
        }
        return kotlin.Unit
    }
}
