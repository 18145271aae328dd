/*
 * Builds FFmpeg command lines that read this processor's uri and write outPath, for denoising, MP3
 * encoding, chorus, echo, dropping a video's audio and putting raw PCM under a video. Each command
 * goes to FfmpegRunner.executeFfmpeg together with the listeners given to the constructor. The
 * constructor works out durationMs first, from MediaMetadataRetriever or else from the file's
 * size. Every progress callback divides the reported time by durationMs to get a percentage. Each
 * command ends with -y and outPath, so FFmpeg overwrites an existing output file.
 */
package app.audio4

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.audio.pcm.AudioSizeCalculator
import app.audio.util.FileUtils
import app.uri.UriUtils
import com.arthenica.ffmpegkit.FFmpegKitConfig
import java.io.File
import java.util.Locale

class AudioProcessor(
    context: Context,
    uri: Uri?,
    outPath: String,
    progressListener: ((Int) -> kotlin.Unit)?,
    completionListener: ((Boolean) -> kotlin.Unit)?,
    errorListener: ((String) -> kotlin.Unit)?
) {

    val context: Context
    val uri: Uri?
    var outPath: String
    /**
     * Nullable; the progress code checks for null, and FfmpegRunner calls the other two with ?.,
     * so an absent listener is skipped.
     */
    val progressListener: ((Int) -> kotlin.Unit)?
    val completionListener: ((Boolean) -> kotlin.Unit)?
    val errorListener: ((String) -> kotlin.Unit)?
    var durationMs: Long = -1

    init {
        this.context = context
        this.uri = uri
        this.outPath = outPath
        this.progressListener = progressListener // 初始化进度回调的监听器
        this.completionListener = completionListener // 初始化任务完成的监听器
        this.errorListener = errorListener // 初始化错误回调的监听器

        // Released in the finally block whether the duration lookup succeeds or throws; a failure
        // in release itself is only printed.
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(context, uri)
            val durationStr = mediaMetadataRetriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION
            )
            // extractMetadata yields null when the key is absent, and parseLong then throws
            // NumberFormatException, caught below, so durationMs keeps -1 and the size fallback
            // runs.
            durationMs = java.lang.Long.parseLong(durationStr)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            try {
                mediaMetadataRetriever.release()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        if (durationMs == -1L || durationMs == 0L) {
            //如果通过MediaMetadataRetriever没有获取到时长，则通过文件大小计算时长
            val filePath =
                UriUtils.getFilePath(context, uri)
            val file = File(filePath)
            // Estimates from the byte count, with 44100 and 2 passed to
            // AudioSizeCalculator.bytesToMs; File.length() returns 0 for a file that does not
            // exist.
            durationMs = AudioSizeCalculator.bytesToMs(
                file.length(),
                44100,
                2
            )
        }
        // Turns a zero estimate back into -1, so after init the progress division by durationMs
        // never divides by zero.
        if (durationMs == 0L) {
            durationMs = -1L
        }
    }

    fun denoise(type: Int, denoiseValue: Int) {
        val cmd = StringBuilder()
        cmd.append("-i ")
            .append(FFmpegKitConfig.c(context, uri))
        // Type 0 selects afftdn with nr set to denoiseValue, a fixed noise floor of -25 and noise
        // tracking on; any other type selects anlmdn with strength s. For example type 0 with
        // value 12 yields -af "afftdn=nr=12:nf=-25:tn=1:nt=s", while type 1 yields -af
        // anlmdn=s=12.
        if (type == 0) {
            cmd.append(" -af \"afftdn=nr=")
                .append(denoiseValue)
                .append(":nf=-25:tn=1:nt=s\" ")
        } else {
            cmd.append(" -af anlmdn=s=$denoiseValue")
        }
        cmd.append(" -y ")
            .append(outPath)
        val command = cmd.toString()
        val statisticsListener: (Int) -> kotlin.Unit = { time: Int ->
            val percent = (time * 100L / durationMs).toInt()
            if (progressListener != null) {
                progressListener.invoke(percent)
            }
        }
        FfmpegRunner.executeFfmpeg(
            command,
            statisticsListener,
            completionListener,
            errorListener
        )
    }

    fun encodeMp3(mSampleRate: Int, mChannel: Int, bitrate: Int) {
        val filePath = UriUtils.getFilePath(context, uri)
        val fileSuffix = FileUtils.getFileExtension(filePath)
        val mCommands = StringBuilder()
        // The extension is lowercased with Locale.ROOT so PCM and pcm match, and a null extension
        // throws at !!. Raw PCM has no header, so -f s16le, -ar and -ac go before -i to describe
        // the input. For any other file they come after -i and set the output's sample rate and
        // channels.
        when (fileSuffix!!.lowercase(Locale.ROOT)) {
            "pcm" -> mCommands.append(" -f s16le -ar ")
                .append(mSampleRate).append(" -ac ")
                .append(mChannel).append(" -i ")
                .append(FFmpegKitConfig.c(context, uri))
            else -> mCommands.append(" -i ")
                .append(FFmpegKitConfig.c(context, uri))
                .append(" -ar ").append(mSampleRate)
                .append(" -ac ").append(mChannel)
        }
        // bitrate is in kbit/s: 128 gives -b:a 128k with the libmp3lame encoder.
        mCommands.append(" -c:a libmp3lame ")
            .append(" -b:a ").append(bitrate).append("k")
            .append(" -y ").append(outPath)
        val command = mCommands.toString()
        val statisticsListener: (Int) -> kotlin.Unit = { time: Int ->
            val percent = (time * 100L / durationMs).toInt()
            if (progressListener != null) {
                progressListener.invoke(percent)
            }
        }
        FfmpegRunner.executeFfmpeg(
            command,
            statisticsListener,
            completionListener,
            errorListener
        )
    }

    /** Chorus: params is the chorus filter's in_gain:out_gain:delays:decays:speeds:depths. */
    fun transcodeTo(params: String) {
        // params is appended unchanged after chorus=, so it must already hold the colon-separated
        // values.
        val cmd = StringBuilder()
        cmd.append("-i ")
            .append(FFmpegKitConfig.c(context, uri))
            .append(" -af chorus=").append(params)
            .append(" -y ").append(outPath)
        execute(cmd.toString())
    }

    /** Echo through the aecho filter; delays (ms) and decays may list several values joined by '|'. */
    fun start(inGain: String, outGain: String, delays: String, decays: String) {
        // Joins the four strings with colons; for example 0.8, 0.9, 1000|1800 and 0.3|0.25 give
        // aecho=0.8:0.9:1000|1800:0.3|0.25.
        val cmd = StringBuilder()
        cmd.append("-i ")
            .append(FFmpegKitConfig.c(context, uri))
            .append(" -af aecho=").append(inGain).append(":").append(outGain)
            .append(":").append(delays).append(":").append(decays)
            .append(" -y ").append(outPath)
        execute(cmd.toString())
    }

    /** The video stream copied alone, without its sound. */
    fun extractVideoWithoutAudio() {
        val cmd = StringBuilder()
        cmd.append("-i ")
            .append(FFmpegKitConfig.c(context, uri))
            .append(" -an -c:v copy")
            .append(" -y ").append(outPath)
        execute(cmd.toString())
    }

    /** The video stream copied with pcmPath (16-bit, 44100 Hz, stereo) as its sound, cut to the video's length. */
    fun processAudio(pcmPath: String) {
        // The raw-format options sit before the second -i, so they apply only to pcmPath, which is
        // appended as given while uri goes through FFmpegKitConfig.c. Input 0 is the uri and input
        // 1 the PCM, and -map 0:v and -map 1:a rely on that order.
        val cmd = StringBuilder()
        cmd.append("-i ")
            .append(FFmpegKitConfig.c(context, uri))
            .append(" -f s16le -ar 44100 -ac 2 -i ").append(pcmPath)
            .append(" -map 0:v -map 1:a -c:v copy -c:a aac -shortest")
            .append(" -y ").append(outPath)
        execute(cmd.toString())
    }

    /**
     * Shared by transcodeTo, start, extractVideoWithoutAudio and processAudio. Multiplying by 100L
     * keeps the product in Long, so time 30,000,000 gives 3,000,000,000 without Int overflow; over
     * a durationMs of 120,000,000 that reports 25.
     */
    private fun execute(command: String) {
        val statisticsListener: (Int) -> kotlin.Unit = { time: Int ->
            val percent = (time * 100L / durationMs).toInt()
            if (progressListener != null) {
                progressListener.invoke(percent)
            }
        }
        FfmpegRunner.executeFfmpeg(
            command,
            statisticsListener,
            completionListener,
            errorListener
        )
    }

    companion object {
        /**
         * Declared on the companion, so it needs no instance; it passes 0 to
         * FFmpegKitConfig.nativeFFmpegCancel and refers to no session started by this class.
         */
        fun cancel() {
            FFmpegKitConfig.nativeFFmpegCancel(0)
        }
    }
}
