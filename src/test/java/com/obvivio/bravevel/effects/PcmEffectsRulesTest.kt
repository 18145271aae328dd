/*
 * Checks the PCM-level rules beneath the effect screens. render plays an AudioTrack2 through
 * PcmPlayer in record mode into a raw file, waits on a latch for COMPLETED and reads back the
 * first channel. at reads a sample at a millisecond and divides it by 10000, so the source level
 * of 10000 reads as 1.0. The other tests run NormalizeAudioTask on a file in place, run an
 * AudioPlayer worker straight into an AudioFileWriter, and press back on four screens.
 */
package com.obvivio.bravevel.effects

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.audio.callback.NormalizeAudioTask
import app.audio.listener.PlayStateListener
import app.audio.pcm.MixMode
import app.audio.player.CutMode
import app.audio.player.PcmPlayer
import app.audio2.AudioFileWriter
import app.audio2.AudioPlayer
import app.audio2.SoundEffect
import app.audio3.AudioVolumeActivity
import app.audio3.FadeInOutActivity
import app.audio3.SpeedPitchActivity
import app.audio3.VolumeNormalizationActivity
import app.editor.MessageDialog
import app.player.PlayState
import com.garrenia.audio.pcm.AudioTrack2
import com.obvivio.bravevel.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The rules the PCM effect screens rest on: the track's gain and fades, the peak scaling, the voice writer, the exits. */
@RunWith(RobolectricTestRunner::class)
class PcmEffectsRulesTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /** One second of 44.1 kHz stereo PCM at a constant [level]. */
    private fun constant(name: String, level: Int, channels: Int = 2): File = File(tmp.root, name).apply {
        // 44100 frames of channels times 2 bytes each: 176400 bytes for stereo, 88200 for mono.
        val b = ByteBuffer.allocate(44100 * channels * 2).order(ByteOrder.LITTLE_ENDIAN)
        // Every short is the same, so each channel of every frame holds level.
        while (b.hasRemaining()) b.putShort(level.toShort())
        writeBytes(b.array())
    }

    private fun render(track: AudioTrack2): ShortArray {
        val out = File(tmp.root, "out.pcm")
        val done = CountDownLatch(1)
        PcmPlayer().apply {
            addTrack(track)
            // Only COMPLETED opens the latch; other states are ignored.
            listener = PlayStateListener { if (it == PlayState.COMPLETED) done.countDown() }
            startRecording(out.path, MixMode.CONTINUED)
        }
        // Fails instead of hanging if the render has not finished within 20 s.
        assertTrue(done.await(20, TimeUnit.SECONDS))
        return pcm(out)
    }

    /**
     * 44.1 samples per ms, truncated: 200 ms is index 8820 and 999 ms is 44055. The samples come
     * from pcm(), one per stereo frame.
     */
    private fun ShortArray.at(ms: Int) = this[ms * 441 / 10] / 10000.0

    @Test
    fun volumeAndFadesShapeWhatIsPlayed() {
        val source = constant("c.pcm", 10000)
        // Volume 50 halves the level of 10000 to 0.5, and the fades shape the first 400 ms and the
        // last 200 ms of the one-second file.
        val faded = render(AudioTrack2(source.path).apply { setVolume(50); fadeInMs = 400; fadeOutMs = 200 })
        assertEquals(0.0, faded.at(0), 0.01)
        // At 200 ms the fade-in is halfway, so 0.5 × 0.5 = 0.25. At 900 ms, 100 ms before the end,
        // the fade-out is also halfway.
        assertEquals(0.25, faded.at(200), 0.01)
        assertEquals(0.5, faded.at(500), 0.01)
        assertEquals(0.25, faded.at(900), 0.01)
        assertEquals(0.0, faded.at(999), 0.01)
        // above 100 the volume boosts; a selection fades from its own start
        assertEquals(1.5, render(AudioTrack2(source.path).apply { setVolume(150) }).at(500), 0.01)
        val selected = render(AudioTrack2(source.path).apply {
            startTimeMs = 500; endTimeMs = 1000; setReadMode(CutMode.SELECTED); fadeInMs = 200
        })
        // Output starts at the selection, so index 0 is the source's 500 ms. 100 ms into the 200
        // ms fade gives 0.5, and at 300 ms the fade is over and the level is the full 1.0.
        assertEquals(0.0, selected.at(0), 0.01)
        assertEquals(0.5, selected.at(100), 0.01)
        assertEquals(1.0, selected.at(300), 0.01)
    }

    @Test
    fun normalisationScalesThePeakToFullScaleAndLeavesSilence() {
        val screen = Robolectric.buildActivity(VolumeNormalizationActivity::class.java).setup().get()
        val quiet = constant("q.pcm", 1000).apply {
            val bytes = readBytes()
            bytes[100] = 0xd0.toByte(); bytes[101] = 0xf8.toByte() // one sample at -1840, the peak
            writeBytes(bytes)
        }
        // Runs on the test thread; the idle then lets the screen take up the result, which the
        // checks on tasks and player need.
        NormalizeAudioTask(screen, quiet.path).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val scaled = pcm(quiet)
        // Byte 100 lies in frame 25 (4 bytes per frame), in the first channel that pcm() returns,
        // so the peak lands at -32767.
        assertEquals(-32767, scaled[25].toInt())
        // Every other sample is scaled by the same factor: 1000 × 32767 / 1840 ≈ 17808.
        assertEquals(1000 * 32767 / 1840.0, scaled[1000].toDouble(), 1.0)
        // the scaled file is loaded and previewed at once
        assertEquals(1, screen.tasks.size)
        // The one-second preview may already have ended, so either state passes.
        assertTrue(screen.player!!.playing || screen.player!!.state == PlayState.COMPLETED)

        val silence = constant("s.pcm", 0)
        NormalizeAudioTask(screen, silence.path).invoke()
        // Input with no nonzero sample has no peak to scale, so all 176400 bytes stay zero.
        assertArrayEquals(ByteArray(176400), silence.readBytes())
    }

    @Test
    fun aVoiceIsWrittenAsAWavAndStopEndsItUnwritten() {
        val source = constant("v.pcm", 3000, channels = 1)
        val wav = File(tmp.root, "v.wav")
        var done = 0
        var progress = 0
        AudioPlayer().apply {
            // play sets up worker for FAST. Its listener is replaced by a file writer, and run is
            // called on the test thread, so the write ends before the checks.
            play(source.path, SoundEffect.FAST)
            worker!!.setListener(AudioFileWriter(wav.path, { progress = it }, { done++ }))
            worker!!.run()
        }
        assertEquals(1, done)
        assertEquals(100, progress)
        // The 44-byte WAV header: the RIFF size at offset 4 is the file length minus 8, the
        // channel count is at 22, the sample rate at 24, and the data size at 40 is the file
        // length minus the header.
        val header = ByteBuffer.wrap(wav.readBytes(), 0, 44).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals(wav.length() - 8, header.getInt(4).toLong())
        assertEquals(1, header.getShort(22).toInt())
        assertEquals(44100, header.getInt(24))
        assertEquals(wav.length() - 44, header.getInt(40).toLong())
        // FAST is tempo 1.5: two thirds of the second
        assertEquals(44100 / 1.5, (wav.length() - 44) / 2.0, 2205.0)

        val stopped = AudioPlayer()
        stopped.play(source.path, SoundEffect.ORIGINAL)
        stopped.worker!!.setListener(AudioFileWriter(File(tmp.root, "s.wav").path, {}, { done++ }))
        // stop comes before run, so this worker calls no done callback and creates no s.wav; done
        // stays at 1 from the first writer.
        stopped.stop()
        stopped.worker!!.run()
        assertEquals(1, done)
        assertFalse(File(tmp.root, "s.wav").exists())
    }

    @Test
    fun backAsksBeforeClosingEachScreen() {
        for (type in listOf(AudioVolumeActivity::class.java, FadeInOutActivity::class.java,
            VolumeNormalizationActivity::class.java, SpeedPitchActivity::class.java)) {
            // Each screen is built without a picked file; only the exit path is tested.
            val screen: FragmentActivity = Robolectric.buildActivity(type).setup().get()
            screen.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            // Back alone must not finish the screen. It must leave exactly one MessageDialog, as
            // single() requires.
            assertFalse(type.simpleName, screen.isFinishing)
            val dialog = screen.supportFragmentManager.fragments.filterIsInstance<MessageDialog>().single()
            dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
            assertTrue(type.simpleName, screen.isFinishing)
        }
    }
}
