package app.audio.callback

import app.audio.util.AudioConverter as PcmConverter
import app.audio.util.StorageUtils
import app.audio3.AudioGetActivity

/**
 * Decodes the activity's selected audio into a PCM cache file,
 * then saves it through [SaveToGalleryAction].
 *
 * @param activity The hosting AudioGetActivity for file operations and UI updates
 * @param path Output path for the saved audio
 */
class ExtractAudioTask(
    val activity: AudioGetActivity,
    val path: String
) : Function0<Unit> {
    override fun invoke() {
        // Intermediate PCM goes to a cache file, which SaveToGalleryAction then converts into
        // path.
        val chunkCallback = StorageUtils.getCacheFilePath(activity, 0, "pcm")
        val context = activity
        // Throws NullPointerException if the activity has no uri set.
        val audioFile = activity.uri!!
        // No progress is reported while decoding; failures go to GetPcmFailLambda.
        PcmConverter.decodeToPcm(
            context = context,
            uri = audioFile,
            outFullPath = chunkCallback,
            onProgress = null,
            // Success callback
            onComplete = SaveToGalleryAction(activity, chunkCallback, path),
            // Error callback
            onError = GetPcmFailLambda(activity)
        )
    }
}
