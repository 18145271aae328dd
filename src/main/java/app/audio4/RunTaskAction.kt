/*
 * Computes nothing itself: for each time value it hands a new ProgressTask, holding the processor
 * and that time, to AppExecutor.execute.
 */
package app.audio4

import app.util.AppExecutor

class RunTaskAction(private val processor: AudioProcessor) :
    Function1<Int, kotlin.Unit> {
    override fun invoke(time: Int): kotlin.Unit {
        AppExecutor.execute(ProgressTask(processor, time))
        return kotlin.Unit
    }
}
