package app.audio.callback

import android.os.Bundle
import app.audio.util.FileUtils
import app.audio.util.MediaUtils2
import app.audio.util.StorageUtils
import app.audio.util.ToastHelper
import app.audio.util.AudioConverter
import app.audio3.AudioEmptyActivity
import app.picker2.ShareNavigator
import com.obvivio.bravevel.R
import app.audio.pcm.AudioSizeCalculator as PcmUtils
import app.audio.pcm.PcmRecorder as PcmWriter
import java.io.File
import java.io.RandomAccessFile

/**
 * The silence screen's save: started as (activity, dstFile), it writes silent PCM of the selected
 * length and encodes it into dstFile; the encoder's done step is (activity, filePath, savePath).
 */
internal class BlankAudioSaveHandler(
    private val activity: AudioEmptyActivity,
    private val filePath: String,
    private val savePath: String
) : Function1<Boolean, Unit>, Function0<Unit> {
    constructor(activity: AudioEmptyActivity, dstFile: String) : this(activity, "", dstFile)

    override fun invoke(success: Boolean) {
        // The dialog is dismissed and the input PCM is deleted whether or not the save
        // succeeded.
        activity.showIndeterminateDialog(false, null)
        FileUtils.deleteFile(filePath)
        // Only success navigates to playback and finishes the activity.
        if (success) {
            ToastHelper.show(activity.getString(R.string.processing_complete))
            val bundle = Bundle()
            bundle.putString("path", savePath)
            bundle.putString("moduleName", "空白音频")
            ShareNavigator.navigate(bundle, "/audio/play")
            activity.finish()
        }
    }

    /** Writes silent PCM of the selected length, then encodes it into the destination file. */
    override fun invoke() {
        val dstFile = savePath
        val listener = activity.binding.layoutSelectTime.selectedTimeMs

        // toInt truncates the byte count, and the array stays all zeros, so the written PCM is
        // silence.
        val byteCount = PcmUtils.msToBytes(listener, 44100, 2).toInt()
        val generatedBytes = ByteArray(byteCount)

        val s = StorageUtils.createRecordingPath(activity, 0)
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
            streamProvider.file = RandomAccessFile(fileObj, "rw")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        activity.pcmWriter = streamProvider

        activity.pcmWriter?.write(generatedBytes)
        activity.pcmWriter?.close()

        // The PCM file is passed to the encoder by URI. Failures are reported by
        // SilenceSaveFailReporter with the same dstFile.
        val dstFileUri = MediaUtils2.getUriForPath(activity, s)
        AudioConverter.convertAudio(
            activity,
            dstFileUri,
            dstFile,
            44100,
            2,
            128,
            AudioProgressForwarder(activity),
            BlankAudioSaveHandler(activity, s, dstFile),
            SilenceSaveFailReporter(activity, dstFile)
        )
    }
}
