package app.audio.sampling

import app.audio.player.CutMode
import app.audio.pcm.PcmChunk
import app.audio4.SoundTouchWrapper
import com.garrenia.audio.pcm.AudioTrack2
import java.util.IdentityHashMap
import kotlin.math.pow

/**
 * Reads a track for PcmPlayer: its samples with the track's volume and fades applied, then, when the track has a
 * speed or pitch of its own, stretched through one SoundTouch per track.
 */
class PcmSampler(val sampleRate: Int, val channels: Int) {
    private val processors = IdentityHashMap<AudioTrack2, SoundTouchWrapper>()
    private val flushed = IdentityHashMap<AudioTrack2, Boolean>()

    /** Drops the samples the stretchers still hold, after a seek or stop. */
    @Synchronized
    fun clear() {
        processors.values.forEach { it.clear() }
        flushed.clear()
    }

    /** Up to size bytes of output (size / 2 samples), or null once the track has nothing more. */
    @Synchronized
    fun read(track: AudioTrack2, size: Int): PcmChunk? {
        if (track.speed == 1f && track.pitchSemi == 0f) return readSource(track, size)
        val processor = processors.getOrPut(track) { SoundTouchWrapper(track.sampleRate, track.channelCount) }
        processor.setTempo(track.speed)
        processor.setPitch(2.0.pow(track.pitchSemi / 12.0).toFloat())
        val frames = size / 2 / channels
        val out = ShortArray(frames * channels)
        val part = ShortArray(frames * channels)
        var got = 0
        while (got < frames) {
            val n = processor.receiveSamples(part, frames - got)
            System.arraycopy(part, 0, out, got * channels, n * channels)
            got += n
            if (got == frames || flushed.containsKey(track)) break
            val chunk = readSource(track, size)
            if (chunk == null) {
                processor.flush()
                flushed[track] = true
            } else processor.putSamples(chunk.samples, chunk.size / track.channelCount)
        }
        return if (got == 0) null else PcmChunk(out, got * channels)
    }

    /** The track's next samples with volume and fades applied. */
    private fun readSource(track: AudioTrack2, size: Int): PcmChunk? {
        val bytes = ByteArray(size)
        val read = track.readBytes(bytes)
        if (read <= 0) return null
        val count = read / 2
        val samples = ShortArray(count)
        for (i in 0 until count) {
            samples[i] = ((bytes[2 * i].toInt() and 0xff) or (bytes[2 * i + 1].toInt() shl 8)).toShort()
        }
        // Fades run over what is played: the selection in SELECTED mode, else the whole (delayed) track.
        val selected = track.readMode == CutMode.SELECTED
        val begin = if (selected) track.startTimeMs else 0L
        val end = if (selected) track.endTimeMs else track.durationMs + track.delayMs
        val frameBytes = 2 * track.channelCount
        val firstFrame = (track.totalRead - read) / frameBytes
        for (i in 0 until count) {
            val ms = (firstFrame + i / track.channelCount) * 1000.0 / track.sampleRate
            var gain = track.volumeFactor.toDouble()
            if (track.fadeInMs > 0 && ms - begin < track.fadeInMs) gain *= ((ms - begin) / track.fadeInMs).coerceAtLeast(0.0)
            if (track.fadeOutMs > 0 && end - ms < track.fadeOutMs) gain *= ((end - ms) / track.fadeOutMs).coerceAtLeast(0.0)
            if (gain != 1.0) {
                samples[i] = (samples[i] * gain).toInt().coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt()).toShort()
            }
        }
        return PcmChunk(samples, count)
    }
}
