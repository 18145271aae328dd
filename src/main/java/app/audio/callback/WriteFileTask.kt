package app.audio.callback

import android.app.Activity
import app.uri.UriUtils
import app.audio.player.CutMode
import app.audio.pcm.AudioSizeCalculator
import com.garrenia.audio.pcm.AudioTrack2
import app.audio.pcm.PcmRecorder as PcmFileWriter
import app.audio.util.AudioConverter
import app.audio.util.StorageUtils
import app.audio3.AudioDividerActivity
import java.io.File
import java.io.RandomAccessFile

/**
 * Writes the selected part of a track to a PCM file while reporting progress
 * on the UI thread, then converts the PCM file to the output file.
 * If anything fails, a UI update is posted to the activity.
 *
 * @property writer The track to read audio data from
 * @property fileName Output path for the converted file
 * @property activity The audio divider activity for progress reporting
 */
class WriteFileTask(
    private val writer: AudioTrack2,
    private val fileName: String,
    private val activity: AudioDividerActivity
) : Function0<Unit> {

    /**
     * Any Throwable from the write or from starting the conversion is caught and turned into one
     * posted UI update.
     */
    override fun invoke() {
        var result: Result<Unit>
        try {
            // Initialization
            var written = 0L
            // Rewinds and restricts reads to the selected range before its size is measured.
            writer.setPosition(0L)
            writer.setMode(CutMode.SELECTED)

            // Selection length; calcSize turns it into the expected byte count that progress is
            // measured against.
            val duration = writer.endOffset - writer.startOffset
            val audioSize =
                AudioSizeCalculator.msToBytes(duration, writer.sampleRate, writer.channelCount)
            val totalLength = 0L + audioSize

            // Create and validate output file
            val pcmPath = StorageUtils.createRecordingPath(activity, 0)
            val pcmWriter = PcmFileWriter()
            val file = File(pcmPath)
            file.parentFile?.let { parent ->
                if (!parent.exists()) parent.mkdirs()
            }
            if (file.exists()) file.delete()

            file.path
            try {
                pcmWriter.file = RandomAccessFile(file, "rw")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Main write loop
            val buffer = ByteArray(1024)
            try {

            // The loop runs only while activity.dirty is false; reaching the end of the track sets
            // it to true.
            while (!activity.isDirty) {
                val read = writer.read(buffer)

                if (read <= 0) {
                    activity.isDirty = true
                    break
                }

                written += read.toLong()
                pcmWriter.write(buffer, 0, read)
                // Percent of the expected size; e.g. 1024 of 4096 bytes gives 25.
                activity.runOnUiThread(ProgressRunnable(activity, written.toFloat() / totalLength * 100, 2))
            }

            } finally {
                // Closed before the PCM file is handed to the converter.
                pcmWriter.close()
            }

            val uri = UriUtils.path2Uri(activity, pcmPath)
            // pcmPath goes to ExportResultHandler; fileName goes to both result handlers as the
            // output.
            AudioConverter.convertAudio(
                context = activity,
                uri = uri,
                outFullPath = fileName,
                listener = ScaledProgressForwarder(activity),
                callback = ExportResultHandler(pcmPath, fileName, activity),
                errorListener = SplitSaveFailReporter(activity, fileName)
            )
            result = Result.success(Unit)
        } catch (t: Throwable) {
            result = Result.failure(t)
        }
        val activity: Activity = activity
        // Only a failure posts an update here; on success the conversion callbacks drive the UI.
        if (result.exceptionOrNull() != null) {
            activity.runOnUiThread { this.activity.showLoading(false, null) }
        }
    }
}
