package app.audio.callback

import app.audio.player.CutMode
import app.audio.util.StorageUtils
import app.audio3.SeniorCutActivity
import app.audio.pcm.AudioSizeCalculator
import com.garrenia.audio.pcm.AudioTrack2
import app.audio.pcm.PcmRecorder as RandomAccessWriter

/**
 * The keep modes' save (0 and 2): writes each clip's selected range, in list order, to a temporary
 * PCM file and hands it to exportCut. The counterpart of RecordingWriteTask, which writes what lies
 * outside the clips.
 */
internal class ExportAudioTask(
    private val outputPath: String,
    private val clips: java.util.ArrayList<AudioTrack2>,
    private val recorder: SeniorCutActivity,
    private val openAfter: Boolean
) : () -> Unit {
    override fun invoke() {
        val writer = RandomAccessWriter()
        runCatching {
            val tmpPath = StorageUtils.createRecordingPath(recorder, 0)
            val f = java.io.File(tmpPath)
            f.parentFile?.let { file -> if (!file.exists()) file.mkdirs() }
            if (f.exists()) f.delete()
            try { writer.file = java.io.RandomAccessFile(f, "rw") } catch (e: Exception) { e.printStackTrace() }

            var total = 0L
            for (clip in clips) total += AudioSizeCalculator.msToBytes(clip.endTimeMs - clip.startTimeMs, clip.sampleRate, clip.channelCount)
            var written = 0L
            val buff = ByteArray(1024)
            // auditioning is the cancel flag of the save dialog, as in RecordingWriteTask.
            for (clip in clips) {
                clip.seekPlayback(0L)
                clip.setReadMode(CutMode.SELECTED)
                var r = clip.readBytes(buff)
                while (recorder.auditioning && r > 0) {
                    writer.write(buff, 0, r)
                    written += r
                    recorder.runOnUiThread(ProgressRunnable(recorder, written.toFloat() / total * 100, 1))
                    r = clip.readBytes(buff)
                }
            }
            recorder.auditioning = false

            val len = try { writer.file!!.length() } catch (e: Exception) { e.printStackTrace(); -1L }
            writer.close()
            if (len > 0) SeniorCutActivity.exportCut(tmpPath, outputPath, recorder, openAfter)
            else recorder.runOnUiThread(EditorRunnable(recorder, 0))
        }.onFailure {
            runCatching { writer.close() }
            recorder.runOnUiThread(AuditionResetTask(recorder, 1))
        }
    }
}
