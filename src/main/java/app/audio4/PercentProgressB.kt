/*
 * Uses the same scaling as the other PercentProgress classes: 90000 of 180000 reports 50 to
 * progressListener when it is set.
 */
package app.audio4

class PercentProgressB(private val processor: AudioProcessor) :
        Function1<Int, kotlin.Unit> {
    override fun invoke(time: Int): kotlin.Unit {
        val percent = (time * 100L / processor.durationMs).toInt()
        if (processor.progressListener != null) {
            processor.progressListener!!.invoke(percent)
        }
        return kotlin.Unit
    }
}
