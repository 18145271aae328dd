/*
 * Scales conversion progress to 0–80 of the loading bar through AppExecutor; 50 gives 40.
 */
package app.audio.callback

import app.audio3.AudioEqualizerActivity
import app.util.AppExecutor

class ProgressMapper(private val editor: AudioEqualizerActivity) : (Int) -> Unit {
    override fun invoke(percent: Int) = AppExecutor.execute {
        editor.setLoadingProgress((percent * 0.8).toInt())
    }
}
