/*
 * Forwards each conversion progress value to the compressor screen's loading progress, truncated
 * to an Int, through AppExecutor.
 */
package app.audio.callback

import app.audio3.AudioCompressorActivity
import app.util.AppExecutor

class ConversionProgressForwarder(private val host: AudioCompressorActivity) : Function1<Number, Unit> {
    override fun invoke(progress: Number) = AppExecutor.execute {
        host.setLoadingProgress(progress.toInt())
    }
}
