/*
 * Scales time by 100 in Long, divides by processor.durationMs and narrows to Int, so 59999 of
 * 60000 reports 99, not 100.
 */
package app.audio4

class PercentProgressD(private val processor: AudioProcessor) :
        Function1<Int, kotlin.Unit> {
    override  fun invoke(time: Int): kotlin.Unit {
        val percent = (time * 100L / processor.durationMs).toInt()
        if (processor.progressListener != null) {
            processor.progressListener!!.invoke(percent)
        }
        return kotlin.Unit
    }
}
