package app.audio.callback

import app.audio.pcm.AudioSizeCalculator
import com.garrenia.audio.pcm.AudioTrack2
import app.audio3.SeniorCutActivity

/**
 * PCM写入任务
 * 负责试听时写入音频流到AudioTrack
 */
class PcmWriterTask(
    private val arrayList: ArrayList<AudioTrack2>,
    private val activity: SeniorCutActivity
) : () -> Unit {
    /**
     * Any throw, including an empty mAudioBlocks, is caught by runCatching; the cleanup after the
     * loop still runs and ends the audition.
     */
    override fun invoke() {
        runCatching {
            val audioBlock = AudioTrack2(activity.blocks[0].path)
            activity.selectedBlock = audioBlock
            val sampleRate = audioBlock.sampleRate
            val channels = audioBlock.channels
            val buffer = ByteArray(1024)
            // total counts every byte read and gives the source position; total2 counts only
            // written bytes.
            var total = 0L
            var total2 = 0L
            
            // Reads 1024-byte chunks until auditioning is cleared or the source returns nothing.
            while (activity.auditioning) {
                val read = activity.selectedBlock!!.read(buffer)
                if (read <= 0) {
                    activity.auditioning = false
                    break
                }
                total += read
                val pos = AudioSizeCalculator.bytesToMs(total, sampleRate, channels)
                // Chunks inside the selection are read but not written, so playback skips them.
                if (!SeniorCutActivity.isInsideSelection(activity, pos, arrayList)) {
                    activity.audioTrack?.write(buffer, 0, read)
                    total2 += read
                    // Progress uses the written bytes, so it follows what is actually heard after
                    // skipping.
                    val playPosition = AudioSizeCalculator.bytesToMs(total2, sampleRate, channels)
                    activity.runOnUiThread(AuditionTimeUpdater(activity, playPosition))
                }
            }
        }
        runCatching {
            activity.auditioning = false
            activity.runOnUiThread(SeniorCutDelayedTask(activity, 2))
            activity.selectedBlock?.let { it.release() }
            activity.selectedBlock = null
            activity.audioTrack?.flush()
            activity.audioTrack?.stop()
        }
    }
}
