/*
 * Exercises the engine classes directly, without screens: decoding an mp3 through a content Uri,
 * mixing AudioTrack2 inputs with PcmPlayer in each MixMode, encoding, FfmpegRunner's callbacks and
 * LoudnessNormalizer. Sources are made by the host's ffmpeg in a temporary folder. Lengths are
 * checked in bytes of 44.1 kHz 16-bit stereo, 176400 per second. The asynchronous calls are waited
 * on with a CountDownLatch and a 30 s limit, so a job that hangs fails the test.
 */
package com.obvivio.bravevel.engine

import com.obvivio.bravevel.picker.TestMedia
import android.app.Application
import android.net.Uri
import app.audio.listener.PlayStateListener
import app.audio.pcm.MixMode
import app.audio.player.CutMode
import app.audio.player.PcmPlayer
import app.audio.util.AudioConverter
import app.audio.util.MediaUtils2
import app.audio4.AudioProcessor
import app.audio4.FfmpegRunner
import app.audio4.LoudnessNormalizer
import app.player.PlayState
import com.garrenia.audio.pcm.AudioTrack2
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The audio engine through the app's own classes, with the host's ffmpeg behind the FFmpegKit stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioEngineTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val context get() = RuntimeEnvironment.getApplication()

    private fun ffmpeg(vararg args: String) {
        // Always overwrites and logs only errors, sends its output to the test log, and fails on
        // any nonzero exit.
        val p = ProcessBuilder(listOf("ffmpeg", "-nostdin", "-loglevel", "error", "-y") + args).inheritIO().start()
        assertEquals(0, p.waitFor())
    }

    private fun durationMs(file: File): Long {
        val p = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.path).start()
        // ffprobe prints the duration in seconds, which is turned into whole milliseconds by
        // truncation.
        return (p.inputStream.bufferedReader().readText().trim().toDouble() * 1000).toLong()
    }

    /** Headerless 16-bit 44100 Hz stereo sine of the given length. */
    private fun pcm(name: String, seconds: Double, frequency: Int = 440): File {
        val f = File(tmp.root, name)
        // Raw s16le with two channels, so 2 s is 352800 bytes.
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=$frequency:duration=$seconds", "-f", "s16le", "-ar", "44100", "-ac", "2", f.path)
        return f
    }

    /** What PcmPlayer.startRecording writes for the tracks, as every PCM edit is saved. */
    private fun render(out: File, mode: MixMode, vararg tracks: AudioTrack2): File {
        val done = CountDownLatch(1)
        val player = PcmPlayer()
        tracks.forEach { player.addTrack(it) }
        player.listener = PlayStateListener { if (it == PlayState.COMPLETED) done.countDown() }
        player.startRecording(out.path, mode)
        assertTrue(done.await(30, TimeUnit.SECONDS))
        return out
    }

    @Test
    fun mp3DecodesToPcmOfItsLength() {
        TestMedia.install()
        // through the content Uri the app makes for a file, as the screens pass it
        val mp3 = File(context.externalCacheDir, "a b.mp3")
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=2", "-ar", "44100", mp3.path)
        val uri = MediaUtils2.getUriForPath(context, mp3.path)
        assertEquals("content", uri.scheme)
        val out = File(tmp.root, "a.pcm")
        val done = CountDownLatch(1)
        var ok = false
        AudioConverter.decodeToPcm(context, uri, out.path, onComplete = { ok = it; done.countDown() })
        // the result comes on the main thread
        val end = System.currentTimeMillis() + 30_000
        // The test thread runs the main looper in 10 ms steps until the callback counts down or 30
        // s pass; a plain await would block the looper that delivers the callback.
        while (done.count > 0 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        assertEquals(0, done.count)
        assertTrue(ok)
        // 2 s of 44100 Hz stereo 16-bit, within one mp3 frame
        assertEquals(2 * 176400.0, out.length().toDouble(), 1152 * 4.0)
        // The output holds whole stereo frames only.
        assertEquals(0, out.length() % 4)
    }

    @Test
    fun twoTracksMixedAndEncodedToMp3() {
        val mixed = render(File(tmp.root, "mix.pcm"), MixMode.MIX_LONGEST,
            AudioTrack2(pcm("a.pcm", 2.0).path), AudioTrack2(pcm("b.pcm", 1.0, 660).path))
        // MIX_LONGEST takes the length of the 2 s track: 352800 bytes.
        assertEquals(2 * 176400L, mixed.length())
        val mp3 = File(tmp.root, "mix.mp3")
        val done = CountDownLatch(1)
        var ok = false
        // Uri.fromFile gives a file Uri here, unlike the content Uri in the decode test.
        AudioConverter.convertAudio(context, Uri.fromFile(mixed), mp3.path, callback = { ok = it; done.countDown() })
        assertTrue(done.await(30, TimeUnit.SECONDS))
        assertTrue(ok)
        // The duration ffprobe reports must be within 60 ms of 2000.
        assertEquals(2000.0, durationMs(mp3).toDouble(), 60.0)
    }

    @Test
    fun ffmpegRunnerReportsProgressCompletionAndErrors() {
        val out = File(tmp.root, "s.wav")
        val done = CountDownLatch(1)
        var time = 0
        var result: Boolean? = null
        // One space-separated argument string. The lambdas get progress in ms, completion with a
        // Boolean, and the error text; both of the last two release the latch.
        FfmpegRunner.executeFfmpeg("-f lavfi -i sine=duration=3 -y ${out.path}", { time = it },
            { result = it; done.countDown() }, { done.countDown() })
        assertTrue(done.await(30, TimeUnit.SECONDS))
        assertEquals(true, result)
        // The final progress must be within 100 ms of the 3 s output.
        assertEquals(3000.0, time.toDouble(), 100.0)

        val failed = CountDownLatch(1)
        var error: String? = null
        result = null
        // A missing input makes ffmpeg fail, so only the error callback runs: result stays null
        // and the error text is not "0".
        FfmpegRunner.executeFfmpeg("-i ${tmp.root}/missing.wav -y ${out.path}", {}, { result = it; failed.countDown() },
            { error = it; failed.countDown() })
        assertTrue(failed.await(30, TimeUnit.SECONDS))
        assertNull(result)
        assertNotEquals("0", error)
    }

    @Test
    fun mixModesSetTheLength() {
        val a = pcm("a.pcm", 2.0)
        val b = pcm("b.pcm", 1.0, 660)
        // CONTINUED plays one track after the other: 2 s + 1 s is 3 × 176400 bytes.
        assertEquals(3 * 176400L, render(File(tmp.root, "c.pcm"), MixMode.CONTINUED, AudioTrack2(a.path), AudioTrack2(b.path)).length())
        // the shortest track ends MIX_SHORTEST, and the first (main) one MIX_MAIN, within one buffer
        val shortest = render(File(tmp.root, "s.pcm"), MixMode.MIX_SHORTEST, AudioTrack2(a.path), AudioTrack2(b.path)).length()
        // b lasts 1 s, so 176400 bytes within 4096.
        assertEquals(176400.0, shortest.toDouble(), 4096.0)
        // b is passed first here, so it is the main track and sets the 1 s length.
        val main = render(File(tmp.root, "m.pcm"), MixMode.MIX_MAIN, AudioTrack2(b.path), AudioTrack2(a.path)).length()
        assertEquals(176400.0, main.toDouble(), 4096.0)
    }

    @Test
    fun selectionDelayAndSpeedShapeATrack() {
        val a = pcm("a.pcm", 2.0)
        // SELECTED reads the selection only
        val selected = AudioTrack2(a.path).apply { startTimeMs = 500; endTimeMs = 1500; setReadMode(CutMode.SELECTED) }
        // 500 to 1500 ms is one second, 176400 bytes.
        assertEquals(176400L, render(File(tmp.root, "sel.pcm"), MixMode.CONTINUED, selected).length())
        // a delay puts silence before the file's own first bytes
        val delayed = AudioTrack2(a.path).apply { setDelayMs(100) }
        // 100 ms of delay is 17640 bytes at 176400 per second, followed by 400 bytes of the file.
        val buffer = ByteArray(17640 + 400)
        // readBytes must fill the whole buffer and return its size.
        assertEquals(buffer.size, delayed.readBytes(buffer))
        assertArrayEquals(ByteArray(17640), buffer.copyOf(17640))
        assertArrayEquals(a.readBytes().copyOf(400), buffer.copyOfRange(17640, buffer.size))
        // speed 2 halves the length; a pitch of its own keeps it
        val fast = render(File(tmp.root, "fast.pcm"), MixMode.CONTINUED, AudioTrack2(a.path).apply { speed = 2f })
        // Speed 2 takes 2 s down to 1 s, within 8820 bytes (50 ms).
        assertEquals(176400.0, fast.length().toDouble(), 8820.0)
        val higher = render(File(tmp.root, "high.pcm"), MixMode.CONTINUED, AudioTrack2(a.path).apply { pitchSemi = 12f })
        // A 12-semitone pitch rise on its own keeps the 2 s length.
        assertEquals(2 * 176400.0, higher.length().toDouble(), 8820.0)
    }

    @Test
    fun loudnessNormalizerMeasuresThenWritesPcm() {
        val wav = File(tmp.root, "quiet.wav")
        // volume=0.05 makes a quiet WAV for the normaliser to raise.
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=2", "-af", "volume=0.05", "-ar", "44100", wav.path)
        val out = File(tmp.root, "norm.pcm")
        val done = CountDownLatch(1)
        var ok = false
        // The normalised audio is written as raw PCM to out and reported through the completion
        // callback.
        LoudnessNormalizer(AudioProcessor(context, Uri.fromFile(wav), out.path, null, { ok = it; done.countDown() }, null)).invoke()
        assertTrue(done.await(30, TimeUnit.SECONDS))
        assertTrue(ok)
        // 2 s of stereo 16-bit PCM, 352800 bytes, within 4096.
        assertEquals(2 * 176400.0, out.length().toDouble(), 4096.0)
    }
}
