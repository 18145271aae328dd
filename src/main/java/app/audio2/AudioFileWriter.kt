package app.audio2

import java.io.RandomAccessFile

/**
 * Writes the voice changer's processed samples as a 16-bit mono 44.1 kHz wav at path: the header's sizes are filled in
 * at the end, then onDone runs. onProgress gets the percent of the input processed.
 */
class AudioFileWriter(
    private val path: String,
    private val onProgress: (Int) -> Unit,
    private val onDone: () -> Unit
) : AudioPlayer.Listener {
    private var file: RandomAccessFile? = null
    private var dataBytes = 0L

    private fun open(): RandomAccessFile = file ?: RandomAccessFile(path, "rw").also {
        it.setLength(0)
        it.write(header(0))
        file = it
    }

    override fun onSamples(samples: ShortArray, count: Int, progress: Int) {
        val bytes = ByteArray(count * 2)
        for (i in 0 until count) {
            bytes[2 * i] = samples[i].toInt().toByte()
            bytes[2 * i + 1] = (samples[i].toInt() shr 8).toByte()
        }
        open().write(bytes)
        dataBytes += bytes.size
        onProgress(progress)
    }

    override fun onComplete() {
        val out = open()
        out.seek(0)
        out.write(header(dataBytes))
        out.close()
        file = null
        onDone()
    }

    private fun header(dataSize: Long): ByteArray {
        val rate = AudioPlayer.SAMPLE_RATE
        val h = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        h.put("RIFF".toByteArray()).putInt((36 + dataSize).toInt()).put("WAVE".toByteArray())
        h.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2)
            .putShort(2).putShort(16)
        h.put("data".toByteArray()).putInt(dataSize.toInt())
        return h.array()
    }
}
