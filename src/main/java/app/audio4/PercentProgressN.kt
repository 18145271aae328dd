/*
 * Uses the same conversion: 33000 of 100000 gives 33 percent for progressListener, which is read
 * at each call and skipped when null.
 */
package app.audio4

class PercentProgressN(private val processor: AudioProcessor) :
    Function1<Int, kotlin.Unit> {
    override fun invoke(time: Int): kotlin.Unit {
        val percent = (time * 100L / processor.durationMs).toInt()
        if (processor.progressListener != null) {
            processor.progressListener!!.invoke(percent)
        }
        return kotlin.Unit
    }
}
