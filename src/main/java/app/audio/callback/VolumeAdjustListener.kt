package app.audio.callback

import app.audio.media.UriUtils
import app.audio.pcm.PlayStateListener
import app.audio.pcm.state.PcmPlayState
import app.audio.util.AudioConverter
import app.audio3.AudioVolumeActivity

class VolumeAdjustListener(
    private val activity: AudioVolumeActivity,
    private val path: String,
    private val fileName: String
) : PlayStateListener {

    /**
     * Conversion starts only on COMPLETED, and other states are ignored; progress goes to the
     * 20-100 band, and failures are reported with fileName.
     */
    override fun onPlayStateChanged(playState: PcmPlayState) {
        if (playState == PcmPlayState.COMPLETED) {
            val uri = UriUtils.path2Uri(activity, path)
            AudioConverter.convertAudio(
                context = activity,
                audioUri = uri,
                outputPath = fileName,
                progressCallback = VolumeProgressLambda(activity),
                onConvertFinished = VolumeDoneLambda(activity, path, fileName),
                onError = VolumeFailLambda(activity, fileName)
            )
        }
    }
}
