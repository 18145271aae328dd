package app.audio.callback

import app.audio3.SeniorCutActivity

/** The cutter's encode progress: 0..100 shown as 20..100, after the 0..20 of the PCM write. */
class ExportProgressHandler(private val activity: SeniorCutActivity) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        activity.runOnUiThread { activity.updateProgress(20 + (progress * 0.8).toInt()) }
    }
}
