package app.audio.callback

import app.audio3.AudioEqualizerActivity
import app.util.AppExecutor

/**
 * Progress of the equalizer's second pass, the encoding to the chosen file: 0-100 fills the last part of the bar,
 * 80-100 (the filter pass before it fills 0-80, see ProgressMapper); e.g. 50 gives 90.
 */
class ProgressScaleHandler(private val editor: AudioEqualizerActivity) : (Int) -> Unit {
    override fun invoke(percent: Int) = AppExecutor.execute {
        editor.setLoadingProgress(80 + (percent * 0.2).toInt())
    }
}
