/*
 * Starts exporting the normalized audio when playback reports COMPLETED. The source path is turned
 * into a uri, and AudioConverter converts it to fileName, with progress, done and fail callbacks
 * bound to the same activity and paths.
 */
package app.audio.callback

import app.uri.UriUtils
import app.audio.listener.PlayStateListener
import app.player.PlayState as PcmPlayState
import app.audio.util.AudioConverter
import app.audio3.LoudnessNormalizationActivity

class LoudnessNormalizeListener(
    private val activity: LoudnessNormalizationActivity,
    private val path: String,
    private val fileName: String
) : PlayStateListener {

    override fun onPlayStateChanged(playState: PcmPlayState) {
        // Every other play state is ignored, and each COMPLETED event starts a new conversion.
        if (playState == PcmPlayState.COMPLETED) {
            val uri = UriUtils.path2Uri(activity, path)
            AudioConverter.convertAudio(
                context = activity,
                uri = uri,
                outFullPath = fileName,
                listener = LoudnessProgressLambda(activity),
                callback = LoudnessDoneLambda(activity, path, fileName),
                errorListener = LoudnessFailLambda(activity, fileName)
            )
        }
    }
}
