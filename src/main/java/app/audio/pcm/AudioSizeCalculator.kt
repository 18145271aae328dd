package app.audio.pcm

/**
 * Sizes of headerless 16-bit PCM: bytes and milliseconds at sampleRate × channels × 2 bytes a second, and the mix of
 * several reads.
 */
object AudioSizeCalculator {

    @JvmStatic
    fun bytesToMs(bytes: Long, sampleRate: Int, channels: Int): Long =
        bytes * 1000 / (sampleRate.toLong() * channels * 2)

    /** Whole frames only, so a seek to the result never splits a frame. */
    @JvmStatic
    fun msToBytes(ms: Long, sampleRate: Int, channels: Int): Long =
        ms * sampleRate / 1000 * channels * 2

    /**
     * Sums the chunks sample by sample, clipped to 16 bits, into little-endian bytes: as many samples as the longest
     * chunk holds, at most size.
     */
    @JvmStatic
    fun mix(chunks: List<PcmChunk>, size: Int): ByteArray {
        var count = 0
        for (chunk in chunks) if (chunk.size > count) count = chunk.size
        if (count > size) count = size
        val out = ByteArray(count * 2)
        for (i in 0 until count) {
            var sum = 0
            for (chunk in chunks) if (i < chunk.size) sum += chunk.samples[i]
            if (sum > Short.MAX_VALUE) sum = Short.MAX_VALUE.toInt()
            if (sum < Short.MIN_VALUE) sum = Short.MIN_VALUE.toInt()
            out[i * 2] = sum.toByte()
            out[i * 2 + 1] = (sum shr 8).toByte()
        }
        return out
    }
}
