/*
 * Splits audio into segments and exports them. invoke first rewinds every divided track, limits it
 * to its selected range and sums the expected bytes. It then copies each track in 1024-byte chunks
 * to the writer with the same index, posting percent progress, until the tracks run out or
 * activity.isDirty stops it. After the writers are closed, convertAndSaveSegments starts one
 * conversion per path in sourcePaths into the music directory.
 */
package app.audio.callback

import app.audio4.FfmpegRunner
import com.obvivio.bravevel.model.TypeAudioMime as OutputFormat
import app.audio.player.CutMode
import app.audio.pcm.AudioSizeCalculator
import app.audio.pcm.PcmRecorder as TrackWriter
import app.uri.UriUtils
import app.audio.util.AudioConverter
import app.audio.util.FileUtils
import app.audio.util.StorageUtils
import app.audio3.AudioDividerActivity
import com.obvivio.bravevel.R
import kotlin.jvm.internal.Ref
import java.io.File

class SplitAndExportTask(val activity: AudioDividerActivity, val segmentWriters: List<TrackWriter>, val sourcePaths: List<String>) : () -> Unit {
    override fun invoke() {
        val totalWritten = Ref.LongRef()
        // 计算总写入字节数
        for (track in activity.dividedTracks) {
            track.seekTo(0L)
            track.setCutMode(CutMode.SELECTED)
            // The expected size comes from each selected range's length, sample rate and channel
            // count, and is the base for the percentage.
            totalWritten.element += AudioSizeCalculator.msToBytes(track.endMs - track.startMs, track.sampleRate, track.channels)
        }
        val currentWritten = Ref.LongRef()
        val buffer = ByteArray(1024)
        // 逐个读取源到目标写出
        var i = 0
        try {
        // isDirty doubles as the stop flag: if it is set elsewhere, the copy ends between chunks.
        // segmentWriters needs at least as many entries as dividedTracks.
        while (!activity.isDirty && i < activity.dividedTracks.size) {
            val track = activity.dividedTracks[i]

            var bytesRead = track.read(buffer)
            while (!activity.isDirty && bytesRead > 0) {
                currentWritten.element += bytesRead
                segmentWriters[i].write(buffer, 0, bytesRead)
                bytesRead = track.read(buffer)
                // Example: 512000 of 2048000 expected bytes posts 25.0.
                activity.runOnUiThread(ProgressRunnable(activity, currentWritten.element.toFloat() / totalWritten.element * 100, 2)) //更新进度
            }
            // 最后一段读完即结束
            if (i == activity.dividedTracks.size - 1 && bytesRead <= 0) {
                activity.isDirty = true
                break
            }
            i++
        }
        } finally {
        //释放writer
        for (writer in segmentWriters) {
            // Writers are closed even when the copy throws; the exception then propagates and
            // conversion is skipped.
            writer.close()
        }
        }
        convertAndSaveSegments()
    }

    private fun convertAndSaveSegments() {
        val pendingIndices: MutableList<Int> = ArrayList()
        val savedPaths: MutableList<String> = ArrayList()
        val sourceFilePath: String = UriUtils.uriToPath(activity, activity.audioUri)
        var index = 0
        for (originalPath in sourcePaths) {
            val exportIndex = index++
            val fileName = FileUtils.getFileName(sourceFilePath)
            val suffixes = arrayOf(activity.getString(R.string.appname))
            // 在扩展名前插入后缀
            val nameBuilder = StringBuilder(fileName)
            val dotIndex = fileName.lastIndexOf(".").let { if (it > 0) it else fileName.length }
            // Only an empty file name skips the suffix, since dotIndex is otherwise at least 1.
            if (dotIndex > 0) {
                val suffixBuilder = StringBuilder()
                for (suffix in suffixes) {
                    suffixBuilder.append("_")
                    suffixBuilder.append(suffix.replace(" ", "_"))
                }
                // Inserted before the extension: "song.wav", app name "My App", index 1 and time
                // remainder 42000 give "song_My_App_42001.wav". Names with no dot after the first
                // character get it appended at the end.
                nameBuilder.insert(dotIndex, suffixBuilder.append("_").append(exportIndex + System.currentTimeMillis() % 100000).toString())
            }
            val safeName = FfmpegRunner.sanitizeFileName(nameBuilder.toString())
            var outputPath: String = StorageUtils.getMusicDirectory() + File.separator + safeName
            // 不支持的格式改为 mp3
            val extension = FileUtils.getFileExtension(outputPath)
            var supported = false
            for (format in OutputFormat.values()) {
                // Compared against the enum names, ignoring case.
                if (extension.equals(format.name, ignoreCase = true)) {
                    supported = true
                }
            }
            if (!supported) {
                val extIndex = outputPath.lastIndexOf('.')
                // The dot must lie after the last separator, so a name with no extension keeps
                // none rather than losing part of the directory path.
                if (extIndex > outputPath.lastIndexOf(File.separatorChar)) {
                    outputPath = outputPath.substring(0, extIndex) + ".mp3"
                }
            }

            // Entries are added in order, so the slot at exportIndex exists when its conversion is
            // started.
            pendingIndices.add(0)
            AudioConverter.convertAudio(activity, UriUtils.path2Uri(activity, originalPath), outputPath, 44100, 2, 128, BalanceLevelHandler(pendingIndices, exportIndex, activity), MultiFileDoneHandler(originalPath, savedPaths, outputPath, sourcePaths, activity), SplitFailureAction(activity, outputPath))
        }
    }
}
