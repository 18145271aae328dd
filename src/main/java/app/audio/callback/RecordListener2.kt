package app.audio.callback

import app.audio.media.UriUtils
import app.audio.pcm.PlayStateListener
import app.audio.pcm.state.PcmPlayState
import app.audio.util.AudioConverter
import app.audio3.AudioRecordActivity

/**
 * Play state listener that starts converting the recorded file
 * once the player reports completion.
 *
 * @param activity The AudioRecordActivity instance managing this operation
 * @param path Source file path used for conversion
 * @param fileName Output file name for the converted audio
 */
class RecordListener2(
    val activity: AudioRecordActivity,
    val path: String,
    val fileName: String
) : PlayStateListener {

    /**
     * Each COMPLETED report starts a new conversion of path into fileName. Other states are
     * ignored. Progress lands on 20-100, and failures are reported with fileName.
     */
    override fun onPlayStateChanged(playState: PcmPlayState) {
        if (playState == PcmPlayState.COMPLETED) {
            val uri = UriUtils.path2Uri(activity, path)
            AudioConverter.convertAudio(
                context = activity,
                audioUri = uri,
                outputPath = fileName,
                progressCallback = RecordProgressLambda(activity),
                onConvertFinished = RecordDoneLambda(activity, path, fileName),
                onError = RecordFailLambda(activity, fileName)
            )
        }
    }
}
