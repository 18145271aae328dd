package app.audio.callback

import app.audio3.AudioCompressorActivity

class ConversionProgressForwarder(private val host: AudioCompressorActivity) : Function1<Number, Unit> {
    override fun invoke(progress: Number) {
        // Progress passes through unscaled, with any fraction truncated.
        host.setLoadingProgress(progress.toInt())
    }
}
