/*
 * Long multiplication keeps time*100 from overflowing Int: 25,000,000 becomes 2,500,000,000, and
 * over 50,000,000 that gives 50.
 */
package app.audio4

class PercentProgressL(private val processor: AudioProcessor) :
    Function1<Int, kotlin.Unit> {
    override fun invoke(time: Int): kotlin.Unit {
        val percent = (time * 100L / processor.durationMs).toInt()
        if (processor.progressListener != null) {
            processor.progressListener!!.invoke(percent)
        }
        return kotlin.Unit
    }
}
