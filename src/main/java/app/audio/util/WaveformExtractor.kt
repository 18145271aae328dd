/*
 * Decodes a PCM file into a WaveformData and shrinks long recordings by averaging the absolute
 * values of fixed-size groups of samples. extractWaveform reads the decoder in 1024-byte chunks
 * and passes each chunk through downsample when the scale is above 1. It collects the bytes and
 * reinterprets them as 16-bit samples. The scale is stored in the result alongside the samples.
 */
package app.audio.util

import com.garrenia.audio.pcm.AudioTrack2
import app.waveform.WaveformData
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

object WaveformExtractor {

    fun extractWaveform(pcmPath: String): WaveformData {
        val decoder = AudioTrack2(pcmPath)
        // Number of samples averaged into one waveform value
        val scaleF = decoder.durationMs / (60f * 4000)
        // For example, 600,000 ms / 240,000 = 2.5, which rounds to 3. Any duration below 360,000
        // ms gives a scale of 1, because max lifts a rounded 0 to 1.
        val scale = max(scaleF.roundToInt(), 1)

        val pcmStream = ByteArrayOutputStream()
        // Read errors are ignored; whatever was read so far is used
        runCatching {
            val buffer = ByteArray(1024)
            var read = decoder.readBytes(buffer)
            while (read > 0) {
                // At scale 1 the raw bytes are copied unchanged.
                if (scale == 1) {
                    pcmStream.write(buffer, 0, read)
                } else {
                    // Downsampling happens per chunk, so leftover samples that do not fill a group
                    // at a chunk's end are dropped. For example, 512 samples at scale 3 give 170
                    // values.
                    val shortBuffer = ByteBuffer.wrap(buffer, 0, read)
                        .order(ByteOrder.nativeOrder())
                        .asShortBuffer()
                    val samples = ShortArray(shortBuffer.remaining())
                    shortBuffer.get(samples)
                    pcmStream.write(downsample(samples, scale))
                }
                read = decoder.readBytes(buffer)
            }
        }
        // release still runs when the read loop threw, because runCatching swallowed the error.
        decoder.release()

        val pcmShorts = runCatching {
            val samples = ByteBuffer.wrap(pcmStream.toByteArray())
                .order(ByteOrder.nativeOrder())
                .asShortBuffer()
            val shorts = ShortArray(samples.remaining())
            samples.get(shorts)
            shorts
        }.getOrElse {
            it.printStackTrace()
            ShortArray(0)
        }
        pcmStream.close()
        return WaveformData(
            decoder.sampleRate,
            decoder.channelCount,
            decoder.durationMs,
            pcmShorts,
            scale
        )
    }

    /**
     * Each output value is the mean absolute value of scale consecutive samples, truncated to a
     * short and written as two little-endian bytes. Trailing samples that do not fill a group are
     * ignored. For example, samples -4, 2 and 6 at scale 3 give 4.
     */
    fun downsample(samples: ShortArray, scale: Int): ByteArray {
        val downsamples = FloatArray(samples.size / scale)

        // Calculate the average PCM value per segment, and remove multiple levels of data.
        for (i in downsamples.indices) {
            val start = i * scale
            val end = start + scale
            var sum = 0.0
            for (j in start until end) {
                sum += abs(samples[j].toFloat().toDouble())
            }
            downsamples[i] = sum.toFloat() / (end - start)
        }

        val downsampleBuff = ByteBuffer.allocate(downsamples.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (i in downsamples.indices) {
            downsampleBuff.putShort(downsamples[i].toInt().toShort())
        }
        return downsampleBuff.array()
    }

}
