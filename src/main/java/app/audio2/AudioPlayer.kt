package app.audio2

import android.media.AudioTrack
import app.util.AudioTrackFactory
import com.garrenia.soundtouch.SoundTouch
import java.io.File
import java.io.FileInputStream
import kotlin.concurrent.thread
import kotlin.math.pow

/**
 * Plays the voice changer's mono 16-bit PCM (44.1 kHz) with a SoundEffect. The worker reads the file through SoundTouch
 * with the effect's pitch, tempo and rate and hands the samples to its listener: the player (an AudioTrack) when play
 * is given a callback, else whatever listener the caller sets before it runs the worker itself (the file writer).
 */
class AudioPlayer {
    var worker: Worker? = null
    var player: Output? = null

    /** Makes the worker for pcmPath and effect; with onFinish it also plays it on its own thread, then calls onFinish. */
    fun play(pcmPath: String, effect: SoundEffect, onFinish: (() -> Unit)? = null) {
        val work = Worker(pcmPath, effect)
        worker = work
        if (onFinish == null) return
        val output = Output()
        player = output
        work.setListener(output)
        thread {
            try {
                work.run()
            } finally {
                output.stop()
                onFinish()
            }
        }
    }

    /** Ends the worker's loop and silences the player. */
    fun stop() {
        worker?.stopped = true
        player?.stop()
    }

    /** Takes the processed samples; progress is the percent of the input read so far. */
    interface Listener {
        fun onSamples(samples: ShortArray, count: Int, progress: Int)
        fun onComplete()
    }

    class Worker(private val pcmPath: String, private val effect: SoundEffect) : Runnable {
        @Volatile
        var stopped = false
        private var listener: Listener? = null

        fun setListener(listener: Listener) {
            this.listener = listener
        }

        override fun run() {
            val soundTouch = SoundTouch(SAMPLE_RATE, 1)
            soundTouch.setPitch(2.0.pow(effect.pitch / 12.0).toFloat())
            soundTouch.setTempo(effect.tempo)
            soundTouch.setRate(effect.rate)
            val total = File(pcmPath).length()
            val bytes = ByteArray(BUFFER_BYTES)
            val samples = ShortArray(BUFFER_BYTES / 2)
            var done = 0L
            FileInputStream(pcmPath).use { input ->
                while (!stopped) {
                    // Whole samples only: a read that ends mid-sample is topped up first.
                    var n = input.read(bytes)
                    if (n <= 0) break
                    while (n % 2 != 0) {
                        val more = input.read(bytes, n, 1)
                        if (more <= 0) n-- else n += more
                    }
                    done += n
                    for (i in 0 until n / 2) {
                        samples[i] = ((bytes[2 * i].toInt() and 0xff) or (bytes[2 * i + 1].toInt() shl 8)).toShort()
                    }
                    soundTouch.putSamples(samples, n / 2)
                    drain(soundTouch, (done * 100 / total).toInt())
                }
                if (!stopped) {
                    soundTouch.flush()
                    drain(soundTouch, 100)
                    listener?.onComplete()
                }
            }
        }

        private fun drain(soundTouch: SoundTouch, progress: Int) {
            val out = ShortArray(BUFFER_BYTES / 2)
            while (!stopped) {
                val n = soundTouch.receiveSamples(out, out.size)
                if (n == 0) break
                listener?.onSamples(out, n, progress)
            }
        }
    }

    /** The speaker: an AudioTrack made on the first samples. stopped is true once playback has ended or was stopped. */
    class Output : Listener {
        @Volatile
        var stopped = false
        private var track: AudioTrack? = null

        override fun onSamples(samples: ShortArray, count: Int, progress: Int) {
            if (stopped) return
            val audioTrack = track ?: AudioTrackFactory.create(SAMPLE_RATE, 1).also {
                it.play()
                track = it
            }
            audioTrack.write(samples, 0, count)
        }

        override fun onComplete() {}

        @Synchronized
        fun stop() {
            if (stopped) return
            stopped = true
            track?.runCatching {
                stop()
                release()
            }
        }
    }

    companion object {
        const val SAMPLE_RATE = 44100
        private const val BUFFER_BYTES = 8192
    }
}
