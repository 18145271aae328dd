package app.audio4

/** One statistics tick of a processor's run, turned into its percent on the thread that runs it. */
class ProgressTask(private val processor: AudioProcessor, private val time: Int) : Runnable {
    override fun run() {
        val percent = (time * 100L / processor.durationMs).toInt()
        processor.progressListener?.invoke(percent)
    }
}
