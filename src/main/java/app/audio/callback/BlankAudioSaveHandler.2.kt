package app.audio.callback

import app.audio3.AudioEmptyActivity
import com.obvivio.bravevel.databinding.ActivityAudioEmptyBinding
import app.audio.pcm.AudioSizeCalculator as PcmUtils
import app.audio.pcm.PcmRecorder as PcmWriter
import java.io.File
import java.io.RandomAccessFile

/** Writes silent PCM of the selected length, then encodes it into the destination file. */
class BlankAudioSaveHandler(
    private val activity: AudioEmptyActivity,
    private val dstFile: String
) : Function0<Unit> {
    override fun invoke() {
        val listener = (activity.finishScreen() as ActivityAudioEmptyBinding).layoutSelectTime.selectedTimeMs

        // toInt truncates the byte count, and the array stays all zeros, so the written PCM is
        // silence.
        val byteCount = PcmUtils.durationToBytes(listener, 44100, 2).toInt()
        val generatedBytes = ByteArray(byteCount)

        val s = androidx.activity.j_2.H(activity)
        val streamProvider = PcmWriter()
        val fileObj = File(s)
        val parentDir = fileObj.parentFile
        // Missing parent directories are created. Any old file is deleted because "rw" mode does
        // not truncate, and shorter output would otherwise keep stale trailing bytes.
        if (parentDir != null && !parentDir.exists()) {
            parentDir.mkdirs()
        }
        if (fileObj.exists()) {
            fileObj.delete()
        }
        fileObj.path

        try {
            streamProvider.randomAccessFile = RandomAccessFile(fileObj, "rw")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        activity.pcmWriter = streamProvider

        activity.pcmWriter?.write(generatedBytes)
        activity.pcmWriter?.close()

        // The PCM file is passed to the encoder by URI. Failures are reported by
        // SilenceSaveFailReporter with the same dstFile.
        val dstFileUri = UriUtils.path2Uri(activity, s)
        AudioEncoder.encode(
            activity,
            dstFileUri,
            dstFile,
            0,
            0,
            0,
            ProgressRunnable(activity),
            AudioProgressForwarder(activity, s, dstFile),
            SilenceSaveFailReporter(activity, dstFile)
        )
    }
}
