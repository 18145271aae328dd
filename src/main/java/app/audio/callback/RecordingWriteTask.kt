/*
 * Background task for the senior-cut screen. It re-reads the first block's audio and copies each
 * chunk that lies outside the selected clips into a temporary PCM file, then exports that file to
 * outputPath. Reading goes on while the activity's auditioning flag stays true and clears the flag
 * at end of data. Progress is posted to the UI thread after each chunk. If nothing was written,
 * the editor runnable is posted instead. Any exception posts the audition reset task.
 */
package app.audio.callback

import app.audio.util.StorageUtils
import app.audio3.SeniorCutActivity
import app.audio.pcm.AudioSizeCalculator
import com.garrenia.audio.pcm.AudioTrack2
import app.audio.pcm.PcmRecorder as RandomAccessWriter

internal class RecordingWriteTask(
    private val outputPath: String,
    private val clips: java.util.ArrayList<AudioTrack2>,
    private val recorder: SeniorCutActivity,
    private val openAfter: Boolean
) : () -> Unit {
    override fun invoke() {
        runCatching {
            // A fresh track is opened on the path of blocks[0], so reading starts at its
            // beginning; selectedBlock is shared with the activity and cleared in finally.
            recorder.selectedBlock = AudioTrack2((recorder.blocks[0] as AudioTrack2).path)
            val rate = recorder.selectedBlock!!.rate
            val channels = recorder.selectedBlock!!.channels
            val tmpPath = StorageUtils.createRecordingPath(recorder, 0)

            val writer = RandomAccessWriter()
            val f = java.io.File(tmpPath)
            f.parentFile?.let { file -> if (!file.exists()) file.mkdirs() }
            if (f.exists()) f.delete()
            f.path
            try { writer.file = java.io.RandomAccessFile(f, "rw") } catch (e: Exception) { e.printStackTrace() }

            val written = longArrayOf(0)
            val buff = ByteArray(1024 * 1)
            var r: Int

            try {
            while (recorder.auditioning) {
                r = recorder.selectedBlock!!.read(buff)
                // A zero or negative read is end of data.
                if (r <= 0) { recorder.auditioning = false; break }
                written[0] += r
                // The position in ms is that of the end of this chunk, from the bytes read so far
                // with the track's rate and channels.
                val s = AudioSizeCalculator.bytesToMs(written[0], rate, channels)
                if (!SeniorCutActivity.isInsideSelection(recorder, s, clips)) writer.write(buff, 0, r)
                // Percent is bytes read over the track's byte size, times 100.
                val percent = written[0].toFloat() / recorder.selectedBlock!!.fileManager.length() * 100
                recorder.runOnUiThread(ProgressRunnable(recorder, percent, 0))
            }

            // A failed length lookup gives -1, which is treated like an empty file, so no export
            // happens.
            val len = try { writer.file!!.length() } catch (e: Exception) { e.printStackTrace(); -1L }
            if (len > 0) SeniorCutActivity.exportCut(tmpPath, outputPath, recorder, openAfter)
            else recorder.runOnUiThread(EditorRunnable(recorder, 0))
            } finally {
            recorder.selectedBlock?.release()
            recorder.selectedBlock = null
            writer.close()
            }
        }.onFailure {
            recorder.runOnUiThread(AuditionResetTask(recorder, 1))
        }
    }
}
