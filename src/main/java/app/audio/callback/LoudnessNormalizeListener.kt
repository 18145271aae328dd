package app.audio.callback

import app.audio.media.UriUtils
import app.audio.pcm.PlayStateListener
import app.audio.pcm.state.PcmPlayState
import app.audio.util.AudioConverter
import app.audio3.LoudnessNormalizationActivity

class LoudnessNormalizeListener(
    private val activity: LoudnessNormalizationActivity,
    private val path: String,
    private val fileName: String
) : PlayStateListener {

    /**
     * Only COMPLETED starts converting path into fileName; progress shows on 20-100, and failures
     * are reported under fileName.
     */
    override fun onPlayStateChanged(playState: PcmPlayState) {
        if (playState == PcmPlayState.COMPLETED) {
            val uri = UriUtils.path2Uri(activity, path)
            AudioConverter.convertAudio(
                context = activity,
                audioUri = uri,
                outputPath = fileName,
                progressCallback = LoudnessProgressLambda(activity),
                onConvertFinished = LoudnessDoneLambda(activity, path, fileName),
                onError = LoudnessFailLambda(activity, fileName)
            )
        }
    }
}
