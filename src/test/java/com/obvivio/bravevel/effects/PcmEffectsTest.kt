/*
 * Runs the PCM effect screens the way a user reaches them (home or More, the app's picker, the
 * tool, then save) and measures the saved audio. The top-level helpers turn files into 16-bit
 * samples, samples through the host's ffmpeg and pcm from raw stereo bytes, and peak and rms
 * measure those samples at 44.1 per ms; PcmEffectsRulesTest uses pcm as well. setUp registers the
 * tone file as the content of MediaStore audio row 1, so opening that row reads the tone.
 */
package com.obvivio.bravevel.effects

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.audio2.SoundEffect
import app.audio3.AudioMoreActivity
import app.audio3.AudioVolumeActivity
import app.audio3.FadeInOutActivity
import app.audio3.MainActivity
import app.audio3.SpeedPitchActivity
import app.audio3.VoiceChangerActivity
import app.audio3.VolumeNormalizationActivity
import app.editor.EditNameDialog
import com.garrenia.picker.ui.PickerSelectorActivity
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.DialogEditNameBinding
import com.obvivio.bravevel.picker.TestMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileInputStream
import kotlin.math.abs
import kotlin.math.sqrt

/** Mono 44.1 kHz samples of an audio file, through the host's ffmpeg. */
fun samples(file: File): ShortArray {
    // Every file is resampled to mono 44.1 kHz, so lengths and rms windows compare across formats;
    // -nostdin keeps ffmpeg from reading standard input.
    val p = ProcessBuilder("ffmpeg", "-nostdin", "-loglevel", "error", "-i", file.path, "-f", "s16le", "-ac", "1", "-ar", "44100", "-").start()
    val bytes = p.inputStream.readBytes()
    check(p.waitFor() == 0)
    // Little-endian: the low byte is masked to 0..255 and the high byte keeps its sign through shl
    // 8, so toShort yields the signed sample.
    return ShortArray(bytes.size / 2) { ((bytes[2 * it].toInt() and 0xff) or (bytes[2 * it + 1].toInt() shl 8)).toShort() }
}

/** The samples of a headerless 16-bit PCM file (its first channel, at 44.1 kHz stereo). */
fun pcm(file: File): ShortArray {
    val bytes = file.readBytes()
    // Four bytes per stereo frame; only the first sample of each frame is kept, and a trailing
    // partial frame is dropped.
    return ShortArray(bytes.size / 4) { ((bytes[4 * it].toInt() and 0xff) or (bytes[4 * it + 1].toInt() shl 8)).toShort() }
}

/**
 * The largest absolute sample over 32768, so full scale reads about 1.0. maxOf throws on an empty
 * array.
 */
fun ShortArray.peak() = maxOf { abs(it.toInt()) } / 32768.0

fun ShortArray.rms(fromMs: Int, toMs: Int): Double {
    // Milliseconds become indices, so 100 ms is 4410, and the window is half-open. An empty window
    // divides 0.0 by 0 and yields NaN.
    val part = copyOfRange(fromMs * 441 / 10, toMs * 441 / 10)
    return sqrt(part.sumOf { it.toDouble() * it } / part.size) / 32768.0
}

/** The PCM effect screens as a person reaches them: a home (or More) button, the app's picker, the tool, its save. */
@RunWith(RobolectricTestRunner::class)
class PcmEffectsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var tone: File

    @Before
    fun setUp() {
        TestMedia.install()
        // ffmpeg's sine: one second at 1/8 of full scale
        tone = TestMedia.add("Music", "tone.mp3", 100)
        // what MediaStore serves for the picked row
        val row = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1)
        shadowOf(app.contentResolver).registerInputStreamSupplier(row) { FileInputStream(tone) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        // The idle after setup runs the work the new screen posted.
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun home(): View {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return home.window.decorView
    }

    /** Clicks [button], picks the tone in the picker it opens and starts the tool the pick routes to. */
    private fun <T : FragmentActivity> pickFor(screen: View, button: Int): T {
        screen.findViewById<View>(button).performClick()
        // The next queued intent is taken without filtering, so the button's picker must be the
        // first activity started.
        val picker = start<PickerSelectorActivity>(shadowOf(app).nextStartedActivity)
        val list = picker.findViewById<RecyclerView>(com.garrenia.picker.R.id.recycler_view)
        TestMedia.waitUntil { list.adapter?.itemCount == 1 }
        TestMedia.rows(list)[0].performClick()
        picker.findViewById<View>(com.garrenia.picker.R.id.tv_complete).performClick()
        // Completing the pick queues the tool's intent next.
        return start(shadowOf(app).nextStartedActivity)
    }

    /** The toolbar's save, the save-as dialog, then the file the play screen is opened with. */
    private fun save(screen: FragmentActivity, name: String): File {
        // toolbar_tv_menu is the save action on these screens.
        screen.findViewById<View>(R.id.toolbar_tv_menu).performClick()
        idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<EditNameDialog>().single()
        val binding = DialogEditNameBinding.bind(dialog.requireView())
        binding.etFileName.setText(name)
        binding.tvConfirm.performClick()
        // The play intent is read only after the screen finishes, which is the point at which the
        // save has completed.
        TestMedia.waitUntil { screen.isFinishing }
        val play = shadowOf(app).nextStartedActivity
        assertEquals("app.audio3.AudioPlayActivity", play.component!!.className)
        return File(play.getStringExtra("path")!!).also { assertTrue(it.path, it.length() > 0) }
    }

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun volumeAtHalfSavesAtHalfTheAmplitude() {
        val screen = pickFor<AudioVolumeActivity>(home(), R.id.tv_audio_volume)
        TestMedia.waitUntil { screen.tracks.size == 1 }
        // The reference is the decoded PCM the screen works from, not the mp3 itself.
        val decoded = pcm(File(screen.tracks[0].path))
        repeat(50) { screen.findViewById<View>(R.id.iv_volume_sub).performClick() }
        assertEquals("50%", text(screen, R.id.tv_volume))
        val out = samples(save(screen, "half"))
        // RMS over 100–900 ms leaves out both ends. Half the amplitude gives a ratio of 0.5,
        // within 0.05.
        assertEquals(0.5, out.rms(100, 900) / decoded.rms(100, 900), 0.05)
    }

    @Test
    fun oneSecondFadeInStartsSilentAndRises() {
        val screen = pickFor<FadeInOutActivity>(home(), R.id.tv_audio_fade_in_out)
        TestMedia.waitUntil { screen.clips.size == 1 }
        repeat(10) { screen.findViewById<View>(R.id.iv_fade_in_add).performClick() }
        // The comma is replaced so the check also holds in locales that print 1,0s.
        assertEquals("1.0s", text(screen, R.id.tv_fade_in).replace(',', '.'))
        val out = samples(save(screen, "fade"))
        // RMS of 50 ms windows at 0, 250, 500 and 750 ms. The first must be near silence and each
        // later one louder than the one before.
        val steps = listOf(0, 250, 500, 750).map { out.rms(it, it + 50) }
        assertTrue(steps.toString(), steps[0] < 0.01)
        assertTrue(steps.toString(), steps.zipWithNext().all { (a, b) -> b > a })
    }

    @Test
    fun normalisationRaisesAQuietFilesPeakToFullScale() {
        val screen = pickFor<VolumeNormalizationActivity>(home(), R.id.tv_audio_volume_normalization)
        TestMedia.waitUntil { screen.tasks.size == 1 }
        // Before normalising, the source's peak is 1/8 of full scale, 0.125.
        assertEquals(0.125, samples(tone).peak(), 0.02)
        assertEquals(1.0, samples(save(screen, "loud")).peak(), 0.1)
    }

    @Test
    fun speedTwoSavesHalfTheLength() {
        val screen = pickFor<SpeedPitchActivity>(home(), R.id.tv_audio_speed_pitch)
        TestMedia.waitUntil { screen.tracks.size == 1 }
        repeat(20) { screen.findViewById<View>(R.id.iv_speed_add).performClick() }
        assertEquals("x2.00", text(screen, R.id.tv_speed))
        // Speed x2 halves one second to 22050 samples, within 2205 (50 ms).
        assertEquals(22050.0, samples(save(screen, "fast")).size.toDouble(), 2205.0)
    }

    @Test
    fun eachVoiceSavesAFileOfItsLength() {
        val more = Robolectric.buildActivity(AudioMoreActivity::class.java).setup().get().window.decorView
        // Each effect needs a new pick, because save finishes the screen.
        for (effect in SoundEffect.values()) {
            val screen = pickFor<VoiceChangerActivity>(more, R.id.tvAudioVoiceChanger)
            val grid = screen.findViewById<RecyclerView>(R.id.recycler_view)
            // Waits until the grid has one row per SoundEffect, so an effect's ordinal indexes its
            // row.
            TestMedia.waitUntil { grid.adapter?.itemCount == SoundEffect.values().size }
            TestMedia.rows(grid)[effect.ordinal].performClick()
            assertEquals(effect.ordinal, screen.selectedIndex)
            val out = samples(save(screen, "voice_${effect.name}"))
            // The expected length is one second divided by tempo and rate. For example, a tempo of
            // 1.5 with a rate of 1 gives 29400 samples, with 4410 (100 ms) allowed.
            assertEquals(effect.name, 44100.0 / effect.tempo / effect.rate, out.size.toDouble(), 4410.0)
        }
    }
}
