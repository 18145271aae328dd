/*
 * Plays the selected range of each block, one after another, by writing its bytes to the
 * activity's AudioTrack on a worker thread, and reports the play position to the UI as it goes.
 * When playback ends, stops or fails, it clears the audition flag and resets the player.
 */
package app.audio.callback

import app.audio.pcm.AudioSizeCalculator
import app.audio.player.CutMode
import com.garrenia.audio.pcm.AudioTrack2
import app.audio3.SeniorCutActivity
import android.util.Log

/**
 * The keep modes' audition (0 and 2): plays each block's selected range, in list order, through
 * the activity's AudioTrack. The counterpart of PcmWriterTask, which plays what lies outside them.
 */
class TrackExportTask(
    private val arrayList: ArrayList<AudioTrack2>,
    private val activity: SeniorCutActivity
) : () -> Unit {
    override fun invoke() {
        runCatching {
            val buffer = ByteArray(1024)
            var total = 0L
            for (block in arrayList) {
                block.seekPlayback(0L)
                block.setReadMode(CutMode.SELECTED)
                var read = block.readBytes(buffer)
                // Clearing auditioning elsewhere stops the loop after the current buffer.
                while (activity.auditioning && read > 0) {
                    activity.audioTrack?.write(buffer, 0, read)
                    total += read
                    // The position counts bytes across all blocks so far; for example, 88200 bytes
                    // at 44100 Hz stereo gives 500 ms.
                    val playPosition = AudioSizeCalculator.bytesToMs(total, block.sampleRate, block.channelCount)
                    activity.runOnUiThread(AuditionTimeUpdater(activity, playPosition))
                    read = block.readBytes(buffer)
                }
            }
        }.onFailure { Log.w("TrackExportTask", "audition playback failed", it) }
        // This block runs whether or not playback failed, so the flag is always cleared and the UI
        // is reset.
        runCatching {
            activity.auditioning = false
            activity.runOnUiThread(SeniorCutDelayedTask(activity, 2))
            activity.audioTrack?.flush()
            activity.audioTrack?.stop()
        }
    }
}
