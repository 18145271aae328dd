package app.audio.util

import android.content.Context
import android.net.Uri
import androidx.activity.j_2
import app.audio4.AacPercentProgress
import app.audio4.AudioProcessor
import app.audio4.FfmpegRunner
import app.audio4.WavPercentProgress
import app.file.UriUtils
import com.arthenica.ffmpegkit.FFmpegKitConfig

object AudioConverter {
    fun convertAudio(
        context: Context, uri: Uri?,
        outFullPath: String, sampleRate: Int = 44100, channelCount: Int = 2, bitRate: Int = 128,
        listener: ((Int) -> Unit)? = null, callback: ((Boolean) -> Unit)? = null,
        errorListener: ((String) -> Unit)? = null,
    ) {
        // Spaces are stripped from the output path, which is later appended unquoted to a
        // space-separated ffmpeg command.
        val audioProcessor = AudioProcessor(context,uri,
            outFullPath.replace(" ", ""),listener,callback,errorListener)
        // The j_2.F result for outPath is lowercased, so the format match ignores case.
        when(j_2.F(audioProcessor.outPath).lowercase()) {
            "MP3".lowercase() -> {
                audioProcessor.encodeMp3(sampleRate, channelCount, bitRate)
            }
            "WAV".lowercase() -> {
                val sb = StringBuilder("")
                val raw = j_2.F(UriUtils.getFilePath(audioProcessor.context, audioProcessor.uri)).lowercase()
                when(raw) {
                    "pcm" -> {
                        // Raw PCM has no header, so sample format, rate and channels must come
                        // before -i to describe the input.
                        sb.append(" -f s16le -ar ").append(sampleRate).append(" -ac ").append(channelCount)
                        sb.append(" -i ").append(FFmpegKitConfig.c(audioProcessor.context,audioProcessor.uri))
                    }else -> {
                        sb.append(" -i ").append(FFmpegKitConfig.c(audioProcessor.context,audioProcessor.uri))
                        // After -i these options set the output rate and channels, resampling if
                        // needed.
                        sb.append(" -ar ").append(sampleRate)
                        sb.append(" -ac ").append(channelCount)
                    }
                }
                sb.append(" -y ").append(audioProcessor.outPath)
                FfmpegRunner.executeFfmpeg(sb.toString(),WavPercentProgress(audioProcessor),
                    audioProcessor.completionListener, audioProcessor.errorListener)
            }
            "AAC".lowercase() -> {
                val sb = StringBuilder("")
                val raw = j_2.F(UriUtils.getFilePath(audioProcessor.context, audioProcessor.uri)).lowercase()
                when (raw) {
                    "pcm" -> {
                        // Same headerless-input description as the WAV branch.
                        sb.append(" -f s16le -ar ").append(sampleRate).append(" -ac ").append(channelCount)
                        sb.append(" -i ").append(FFmpegKitConfig.c(audioProcessor.context, audioProcessor.uri))
                    }
                    else -> {
                        sb.append(" -i ").append(FFmpegKitConfig.c(audioProcessor.context, audioProcessor.uri))
                        sb.append(" -ar ").append(sampleRate)
                        sb.append(" -ac ").append(channelCount)
                    }
                }
                // bitRate is in kbps: the default 128 becomes -b:a 128k.
                sb.append(" -c:a aac ").append(" -b:a ").append(bitRate).append("k").append(" -y ").append(audioProcessor.outPath)
                val command = sb.toString()
                FfmpegRunner.executeFfmpeg(command, AacPercentProgress(audioProcessor),
                    audioProcessor.completionListener, audioProcessor.errorListener)
            }
            else -> {
                // Unsupported output format: switch the extension to .mp3 and encode as MP3
                val ind = audioProcessor.outPath.lastIndexOf(46.toChar())
                if (ind > -1) {
                    audioProcessor.outPath = audioProcessor.outPath.replace(audioProcessor.outPath.substring(ind), ".mp3")
                }
                audioProcessor.encodeMp3(sampleRate, channelCount, bitRate)
            }
        }
    }
}
