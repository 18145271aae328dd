/*
 * Maps converter progress 0-100 onto the loading bar's 20-100 band; for example, 50 gives 60.
 */
package app.audio.callback

import app.audio3.AudioRecordActivity

class RecordProgressLambda(
    val activity: AudioRecordActivity
) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        activity.setLoadingProgress((0.8 * value).toInt() + 20)
    }
}
