/*
 * Receives the PCM decode result. Only on success does it resolve the PCM path to a uri and
 * convert it to fileName, wiring progress, result and failure callbacks to the activity.
 */
package app.audio.callback

import app.audio.util.MediaUtils2
import app.audio.util.AudioConverter
import app.audio3.AudioGetActivity

class SaveToGalleryAction(
    private val activity: AudioGetActivity,
    private val path: String,
    private val fileName: String
) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        // On false, no conversion starts and no UI is touched here.
        if (value) {
            val uri = MediaUtils2.getUriForPath(activity, path)
            AudioConverter.convertAudio(
                context = activity,
                uri = uri,
                outFullPath = fileName,
                listener = MixerSeekStopCallback(activity),
                callback =
                    ExtractAudioResultCallback(activity, path, fileName),
                errorListener = ExtractSaveFailureCallback(activity, fileName)
            )
        }
    }
}
