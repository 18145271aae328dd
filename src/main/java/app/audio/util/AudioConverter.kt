/*
 * Builds FFmpeg command lines and runs them through FfmpegRunner, with an AudioProcessor holding
 * the input uri, the output path and the three callbacks. decodeToPcm always writes raw s16le PCM.
 * convertAudio picks the command by the output extension: MP3 goes to the processor's own encoder,
 * WAV and AAC commands are built here, and any other extension is rerouted to MP3. A raw .pcm
 * source has no header, so its sample format, rate and channels are declared before the input.
 */
package app.audio.util

import app.util.AppExecutor
import android.content.Context
import android.net.Uri
import app.audio4.AudioProcessor
import app.audio4.FfmpegRunner
import app.audio4.PercentProgressA
import app.audio4.PercentProgressB
import app.audio4.PercentProgressC
import app.uri.UriUtils
import com.arthenica.ffmpegkit.FFmpegKitConfig

object AudioConverter {
    /**
     * Decodes the sound of any audio or video file to headerless 16-bit PCM at sampleRate and channelCount: the
     * working copy that every PCM editor reads. onProgress gets whole percents of the input's duration.
     */
    fun decodeToPcm(
        context: Context, uri: Uri?,
        outFullPath: String, sampleRate: Int = 44100, channelCount: Int = 2,
        onProgress: ((Int) -> Unit)? = null, onComplete: ((Boolean) -> Unit)? = null,
        onError: ((String) -> Unit)? = null,
    ) {
        // The screens update their views from these callbacks: they reach them on the main thread.
        val audioProcessor = AudioProcessor(context, uri, outFullPath, onProgress?.let(AppExecutor::onMain),
            onComplete?.let(AppExecutor::onMain), onError?.let(AppExecutor::onMain))
        // With the defaults this reads -i <input> -vn -f s16le -acodec pcm_s16le -ar 44100 -ac 2
        // -y "<out>". The -vn option drops any video stream, -y overwrites an existing file, and
        // the quotes keep a path with spaces as one argument.
        val command = "-i " + FFmpegKitConfig.c(context, uri) + " -vn -f s16le -acodec pcm_s16le -ar " + sampleRate +
                " -ac " + channelCount + " -y \"" + audioProcessor.outPath + "\""
        FfmpegRunner.executeFfmpeg(command, PercentProgressC(audioProcessor),
            audioProcessor.completionListener, audioProcessor.errorListener)
    }

    /**
     * Unlike decodeToPcm, the callbacks reach AudioProcessor as given, with no switch to the main
     * thread. bitRate is in kbit/s, since the AAC branch appends k to it.
     */
    fun convertAudio(
        context: Context, uri: Uri?,
        outFullPath: String, sampleRate: Int = 44100, channelCount: Int = 2, bitRate: Int = 128,
        listener: ((Int) -> Unit)? = null, callback: ((Boolean) -> Unit)? = null,
        errorListener: ((String) -> Unit)? = null,
    ) {
        // Spaces are stripped from the output path, so the WAV and AAC commands can append it
        // unquoted without it splitting into several arguments.
        val audioProcessor = AudioProcessor(context,uri,
            outFullPath.replace(" ", ""),listener,callback,errorListener)
        // The extension of outPath is lowercased, so the format match ignores case.
        when(FileUtils.getFileExtension(audioProcessor.outPath).lowercase()) {
            "MP3".lowercase() -> {
                audioProcessor.encodeMp3(sampleRate, channelCount, bitRate)
            }
            "WAV".lowercase() -> {
                val sb = StringBuilder("")
                // The source's own extension, read from its file path, decides whether FFmpeg must
                // be told that the input is headerless PCM.
                val raw = FileUtils.getFileExtension(UriUtils.getFilePath(audioProcessor.context, audioProcessor.uri)).lowercase()
                when(raw) {
                    "pcm" -> {
                        // Options before -i describe the input, so here -f s16le, -ar and -ac tell
                        // FFmpeg how to read the raw samples. In the else branch the same -ar and
                        // -ac come after -i and resample the output instead.
                        sb.append(" -f s16le -ar ").append(sampleRate).append(" -ac ").append(channelCount)
                        sb.append(" -i ").append(FFmpegKitConfig.c(audioProcessor.context,audioProcessor.uri))
                    }else -> {
                        sb.append(" -i ").append(FFmpegKitConfig.c(audioProcessor.context,audioProcessor.uri))
                        sb.append(" -ar ").append(sampleRate)
                        sb.append(" -ac ").append(channelCount)
                    }
                }
                sb.append(" -y ").append(audioProcessor.outPath)
                FfmpegRunner.executeFfmpeg(sb.toString(),PercentProgressA(audioProcessor),
                    audioProcessor.completionListener, audioProcessor.errorListener)
            }
            "AAC".lowercase() -> {
                val sb = StringBuilder("")
                val raw = FileUtils.getFileExtension(UriUtils.getFilePath(audioProcessor.context, audioProcessor.uri)).lowercase()
                when (raw) {
                    "pcm" -> {
                        sb.append(" -f s16le -ar ").append(sampleRate).append(" -ac ").append(channelCount)
                        sb.append(" -i ").append(FFmpegKitConfig.c(audioProcessor.context, audioProcessor.uri))
                    }
                    else -> {
                        sb.append(" -i ").append(FFmpegKitConfig.c(audioProcessor.context, audioProcessor.uri))
                        sb.append(" -ar ").append(sampleRate)
                        sb.append(" -ac ").append(channelCount)
                    }
                }
                // With bitRate 128 this appends -c:a aac -b:a 128k -y <out>.
                sb.append(" -c:a aac ").append(" -b:a ").append(bitRate).append("k").append(" -y ").append(audioProcessor.outPath)
                val command = sb.toString()
                FfmpegRunner.executeFfmpeg(command, PercentProgressB(audioProcessor),
                    audioProcessor.completionListener, audioProcessor.errorListener)
            }
            else -> {
                // Unsupported output format: switch the extension to .mp3 and encode as MP3
                val ind = audioProcessor.outPath.lastIndexOf(46.toChar())
                // The extension is replaced only when the found character lies after the last
                // slash, in the file name itself; otherwise the path is kept and only the encoder
                // changes.
                if (ind > audioProcessor.outPath.lastIndexOf('/')) {
                    audioProcessor.outPath = audioProcessor.outPath.substring(0, ind) + ".mp3"
                }
                audioProcessor.encodeMp3(sampleRate, channelCount, bitRate)
            }
        }
    }
}
