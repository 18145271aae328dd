/*
 * Once audio for loudness normalization has been prepared, runs through AppExecutor to load the
 * result as a track, show its length and start playback. The player is built on the first
 * successful call from every track in activity.tasks. Later calls add the track to tasks and reuse
 * the existing player.
 */
package app.audio.callback

import app.audio.player.PcmPlayer
import com.garrenia.audio.pcm.AudioTrack2
import app.audio.util.TimeFormatter
import app.audio3.LoudnessNormalizationActivity
import app.picker.MediaHelper
import app.util.AppExecutor

class LoadAndPlayCallback(val activity: LoudnessNormalizationActivity, val filePath: String) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) = AppExecutor.execute {
        activity.showProgressDialog(false, null)
        if (success) {
            val track = AudioTrack2(filePath)
            activity.tasks.add(track)
            // The seek bar works in whole seconds, so 61500 ms gives a maximum of 61.
            activity.binding.seekBarPlay.max = (track.durationMs / 1000).toInt()
            val tvPlayDuration = activity.binding.tvPlayDuration
            MediaHelper.setFormattedTime(TimeFormatter, track.durationMs, tvPlayDuration)
            // 首次播放时创建播放器并加入全部音轨
            if (activity.player == null) {
                activity.player = PcmPlayer()
                for (item in activity.tasks) {
                    activity.player?.addTrack(item)
                }
                val player = activity.player
                if (player != null) {
                    player.listener = NormalizeProgressListener(activity)
                }
                if (player != null) {
                    player.currentTrack = PlayProgressListener(activity)
                }
            }
            activity.binding.layoutPlay.showPlaying()
            activity.player?.play()
        }
    }
}
