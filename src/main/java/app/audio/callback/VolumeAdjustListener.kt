/*
 * Starts exporting the volume-adjusted audio when playback reports COMPLETED. It converts the uri
 * of the source path to fileName, with volume progress, done and fail callbacks.
 */
package app.audio.callback

import app.uri.UriUtils
import app.audio.listener.PlayStateListener
import app.player.PlayState as PcmPlayState
import app.audio.util.AudioConverter
import app.audio3.AudioVolumeActivity

class VolumeAdjustListener(
    private val activity: AudioVolumeActivity,
    private val path: String,
    private val fileName: String
) : PlayStateListener {

    override fun onPlayStateChanged(playState: PcmPlayState) {
        // Only COMPLETED triggers conversion, and each such event starts a new one;
        // VolumeDoneLambda later deletes the source path.
        if (playState == PcmPlayState.COMPLETED) {
            val uri = UriUtils.path2Uri(activity, path)
            AudioConverter.convertAudio(
                context = activity,
                uri = uri,
                outFullPath = fileName,
                listener = VolumeProgressLambda(activity),
                callback = VolumeDoneLambda(activity, path, fileName),
                errorListener = VolumeFailLambda(activity, fileName)
            )
        }
    }
}
