package app.audio.callback

import app.uri.UriUtils
import app.audio.listener.PlayStateListener
import app.player.PlayState as PcmPlayState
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
                uri = uri,
                outFullPath = fileName,
                listener = RecordProgressLambda(activity),
                callback = RecordDoneLambda(activity, path, fileName),
                errorListener = RecordFailLambda(activity, fileName)
            )
        }
    }
}
