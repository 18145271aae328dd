/*
 * Runs the ffmpeg effect screens end to end. Each test makes a source file with the host's ffmpeg,
 * taps a tool on MainActivity or AudioMoreActivity, picks the file in PickerSelectorActivity and
 * starts the screen the pick routes to. Started activities are found by draining the shadows'
 * started-intent queues. save then goes through the toolbar action and EditNameDialog to the
 * AudioPlayActivity intent, whose path extra is the saved file. Results are measured again with
 * ffmpeg (mean volume, integrated loudness or per-half sample level), so ffmpeg must be on the
 * PATH.
 */
package com.obvivio.bravevel.effects

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import app.audio3.AudioChorusActivity
import app.audio3.AudioCompressorActivity
import app.audio3.AudioEchoActivity
import app.audio3.AudioEqualizerActivity
import app.audio3.AudioMoreActivity
import app.audio3.AudioPlayActivity
import app.audio3.LoudnessNormalizationActivity
import app.audio3.MainActivity
import app.audio3.NoiseReductionActivity
import app.audio3.ReverseActivity
import app.base.BindingActivity
import app.editor.EditNameDialog
import app.editor.MessageDialog
import app.player.PlayState
import com.garrenia.picker.ui.PickerSelectorActivity
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.DialogEditNameBinding
import com.obvivio.bravevel.picker.TestMedia
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import ui.insets.ClickGuard
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs
import com.garrenia.picker.R as PickerR

/** The ffmpeg effect screens, each reached from the home screen or More with a file picked in the app's picker. */
@RunWith(RobolectricTestRunner::class)
class EffectScreensTest {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestMedia.install()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        // Every MediaPlayer the screens create reports a 2000 ms duration and no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
    }

    private fun run(vararg args: String): String {
        // stderr is merged into stdout because ffmpeg writes its volumedetect and ebur128 reports
        // to stderr, and meanDb and lufs parse the returned text.
        val p = ProcessBuilder(*args).redirectErrorStream(true).start()
        val out = p.inputStream.bufferedReader().readText()
        // A nonzero exit fails the test, with ffmpeg's whole output as the message.
        check(p.waitFor() == 0) { out }
        return out
    }

    /** The store's only audio file, made by ffmpeg from a lavfi source. */
    private fun input(source: String): File =
        TestMedia.add("Music", "in.mp3", 100).also { run("ffmpeg", "-y", "-f", "lavfi", "-i", source, "-ar", "44100", it.path) }

    /**
     * Parses the mean_volume line of volumedetect; the null muxer discards the audio so that only
     * the report is produced. The !! fails the test if no line matched.
     */
    private fun meanDb(f: File) = Regex("mean_volume: (-?[\\d.]+) dB").find(run("ffmpeg", "-i", f.path, "-af", "volumedetect", "-f", "null", "-"))!!.groupValues[1].toDouble()

    /**
     * ebur128 prints running I: values and then a summary, so last() takes the final one, which is
     * the whole file's integrated loudness.
     */
    private fun lufs(f: File) = Regex("I:\\s+(-?[\\d.]+) LUFS").findAll(run("ffmpeg", "-i", f.path, "-af", "ebur128", "-f", "null", "-")).last().groupValues[1].toDouble()

    /** The sound's mean level in its first and its second half. */
    private fun halves(f: File): List<Double> {
        val pcm = File(f.path + ".pcm")
        // Decodes to mono little-endian 16-bit samples in a file beside the input, overwriting any
        // earlier one.
        run("ffmpeg", "-y", "-i", f.path, "-f", "s16le", "-ac", "1", pcm.path)
        val s = ByteBuffer.wrap(pcm.readBytes()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        val all = ShortArray(s.remaining()).also { s.get(it) }
        // Mean absolute amplitude of each half. With an odd sample count the extra sample goes to
        // the second half.
        return listOf(all.copyOfRange(0, all.size / 2), all.copyOfRange(all.size / 2, all.size)).map { h -> h.sumOf { abs(it.toDouble()) } / h.size }
    }

    private fun home(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun more(): Activity = Robolectric.buildActivity(AudioMoreActivity::class.java).setup().get()

    /** Taps a tool, picks the store's file in the app's picker and starts the screen it routes to. */
    private fun <T : BindingActivity<*>> pick(host: Activity, tool: Int, screen: Class<T>): T {
        // Clears ClickGuard's static lastClick by reflection before the tap, so a tap from an
        // earlier pick in the same test leaves no timestamp behind.
        ClickGuard::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(null, 0L)
        host.findViewById<View>(tool).performClick()
        // The picker is built from the intent the host started. started skips any other intents
        // queued ahead of it.
        val picker = Robolectric.buildActivity(PickerSelectorActivity::class.java, started(shadowOf(host)::getNextStartedActivity, PickerSelectorActivity::class.java)).setup().get()
        val list = picker.findViewById<RecyclerView>(PickerR.id.recycler_view)
        // The store holds one file, so the list shows one row once it has loaded.
        TestMedia.waitUntil { list.adapter!!.itemCount == 1 }
        TestMedia.rows(list)[0].performClick()
        picker.findViewById<View>(PickerR.id.tv_complete).performClick()
        // The tool screen's intent is read from the application's queue; the host's queue is used
        // only for the picker intent.
        return Robolectric.buildActivity(screen, started(shadowOf(app)::getNextStartedActivity, screen)).setup().get()
    }

    /** The first activity started of the given class, once one is. */
    private fun started(next: () -> Intent?, type: Class<*>): Intent {
        var intent: Intent? = null
        // Pops intents and discards those of other classes until one names the wanted class or the
        // queue is empty. The condition becomes true once a match is held, and a later call keeps
        // polling if none has arrived.
        TestMedia.waitUntil { while (next()?.also { intent = it } != null && intent!!.component?.className != type.name) intent = null; intent != null }
        return intent!!
    }

    /** Saves through the toolbar action and the save-as dialog; the saved file is what the play screen opens. */
    private fun save(screen: BindingActivity<*>, name: String): File {
        // Tapping messageView must bring up the save-as dialog, which the next line waits for.
        screen.messageView!!.performClick()
        TestMedia.waitUntil { screen.supportFragmentManager.fragments.any { it is EditNameDialog } }
        val dialog = DialogEditNameBinding.bind(screen.supportFragmentManager.fragments.first { it is EditNameDialog }.requireView())
        dialog.etFileName.setText(name)
        dialog.tvConfirm.performClick()
        // The play screen's path extra is the saved file. Its name must equal the typed name and
        // it must not be empty.
        val saved = File(started(shadowOf(app)::getNextStartedActivity, AudioPlayActivity::class.java).getStringExtra("path")!!)
        assertEquals(name, saved.nameWithoutExtension)
        assertTrue(saved.length() > 0)
        // Saving also finishes the effect screen, so each save needs a fresh pick.
        assertTrue(screen.isFinishing)
        return saved
    }

    /** The screen's ffmpeg run has ended: its percent dialog is gone (ExoPlayer, without decoders here, ends at once). */
    private fun rendered(screen: BindingActivity<*>) = TestMedia.waitUntil { screen.progressDialog?.isAdded == false }

    /** Touches a preset button as a finger does: the presets act only on a pressed button. */
    private fun touch(group: RadioGroup, index: Int) = group.getChildAt(index).run { isPressed = true; performClick(); isPressed = false }

    private fun confirmBack(screen: BindingActivity<*>) {
        // Back does not leave at once. It shows a MessageDialog, and only that dialog's confirm
        // finishes the screen.
        screen.onBackPressedDispatcher.onBackPressed()
        TestMedia.waitUntil { screen.supportFragmentManager.fragments.any { it is MessageDialog } }
        screen.supportFragmentManager.fragments.first { it is MessageDialog }.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun noiseReductionFromHomeSavesTheDenoisedFile() {
        // White noise at amplitude 0.05 for 3 s. The denoised save must average more than 3 dB
        // quieter.
        val noisy = input("anoisesrc=d=3:c=white:a=0.05")
        val screen = pick(home(), R.id.tv_audio_noise_reduction, NoiseReductionActivity::class.java)
        TestMedia.waitUntil { screen.processedPlayer != null }
        assertTrue(meanDb(save(screen, "clean")) < meanDb(noisy) - 3)
    }

    @Test
    fun theStrongTypeStopsTheLightResultAndSaveDenoisesAgain() {
        val noisy = input("anoisesrc=d=3:c=white:a=0.05")
        val screen = pick(home(), R.id.tv_audio_noise_reduction, NoiseReductionActivity::class.java)
        TestMedia.waitUntil { screen.processedPlayer != null }
        // Choosing the second type sets typeMode to 1 and stops the player of the already prepared
        // result. The save then denoises again and must come out more than 15 dB below the source.
        screen.binding.rbTypeMode2.performClick()
        assertEquals(1, screen.typeMode)
        assertEquals(PlayState.STOPPED, screen.processedPlayer!!.state)
        assertTrue(meanDb(save(screen, "strong")) < meanDb(noisy) - 15)
    }

    @Test
    fun equalizerFromHomeSavesTheBandGains() {
        // A 60 Hz sine lowered by 20 dB, so the boost on band 0 can raise its level.
        val bass = input("sine=frequency=60:duration=2,volume=-20dB")
        val screen = pick(home(), R.id.tv_audio_equalizer, AudioEqualizerActivity::class.java)
        assertEquals(5, screen.binding.llEqualizer.childCount)
        // Robolectric's Equalizer reports a 0..0 dB band range, so the 60 Hz band is set as its slider sets it.
        screen.bandLevels[0] = 12
        // Band 0 set to 12 must lift the saved file's mean level by more than 6 dB.
        assertTrue(meanDb(save(screen, "bass")) > meanDb(bass) + 6)
    }

    @Test
    fun loudnessNormalizationFromMoreMovesAQuietFileTowardTheTarget() {
        val quiet = input("sine=frequency=440:duration=4,volume=-30dB")
        val screen = pick(more(), R.id.tvAudioLoudnessNormalization, LoudnessNormalizationActivity::class.java)
        TestMedia.waitUntil { screen.tasks.size == 1 }
        val before = lufs(quiet)
        val after = lufs(save(screen, "loud"))
        // The distance from -24 LUFS must shrink by more than 5. For example, a source at -40 LUFS
        // is 16 away, so the saved file must land between -35 and -13 LUFS.
        assertTrue("$before -> $after LUFS", abs(after + 24) < abs(before + 24) - 5)
    }

    @Test
    fun backAsksAndItsConfirmLeaves() {
        // The source's content does not matter; only the exit path is checked, first on a screen
        // reached from home and then on one reached from More.
        input("sine=frequency=440:duration=2")
        val noise = pick(home(), R.id.tv_audio_noise_reduction, NoiseReductionActivity::class.java)
        TestMedia.waitUntil { noise.processedPlayer != null }
        confirmBack(noise)
        val loudness = pick(more(), R.id.tvAudioLoudnessNormalization, LoudnessNormalizationActivity::class.java)
        TestMedia.waitUntil { loudness.tasks.size == 1 }
        confirmBack(loudness)
    }

    @Test
    fun compressorFromMoreSaves64kbpsSmallerThan192() {
        input("sine=frequency=440:duration=5")
        // Each quality gets its own pick and screen, because save finishes the screen it saves
        // from.
        val sizes = listOf(R.id.rb_quality_low to "low", R.id.rb_quality_high to "high").map { (quality, name) ->
            val screen = pick(more(), R.id.tvAudioCompressor, AudioCompressorActivity::class.java)
            screen.findViewById<View>(quality).performClick()
            save(screen, name).length()
        }
        // The low-quality save must be the smaller file; the list of sizes is the failure message.
        assertTrue(sizes.toString(), sizes[0] < sizes[1])
    }

    @Test
    fun chorusFromMoreRendersEachPresetAndSavesTheLast() {
        input("sine=frequency=440:duration=2")
        val screen = pick(more(), R.id.tvAudioChorus, AudioChorusActivity::class.java)
        // Preset 0 renders as the screen opens, and presets 1 and 2 are touched in turn. Each
        // output file is read once its progress dialog has closed.
        val outputs = (0..2).map { preset ->
            if (preset > 0) touch(screen.binding.rgEcho, preset)
            rendered(screen)
            File(screen.outputPath!!).readBytes()
        }
        // All three renders must differ. The arrays are turned into lists because arrays in a set
        // compare by identity, not by content.
        assertEquals(3, outputs.map { it.toList() }.toSet().size)
        // The save keeps the bytes of the last rendered preset unchanged.
        assertArrayEquals(outputs[2], save(screen, "choir").readBytes())
    }

    @Test
    fun echoFromMoreRendersEachPresetAndSavesTheLast() {
        input("sine=frequency=440:duration=2")
        val screen = pick(more(), R.id.tvAudioEcho, AudioEchoActivity::class.java)
        // Same flow as the chorus test, with five presets; preset 4's output is the one saved.
        val outputs = (0..4).map { preset ->
            if (preset > 0) touch(screen.binding.rgEcho, preset)
            rendered(screen)
            File(screen.outputPath!!).readBytes()
        }
        assertEquals(5, outputs.map { it.toList() }.toSet().size)
        // the tunnel's two echoes stay, though its sliders show one
        assertEquals("1000|1800", screen.mAudioEcho.delays)
        assertArrayEquals(outputs[4], save(screen, "tunnel").readBytes())
    }

    @Test
    fun reverseFromMorePlaysAndSavesTheRampFalling() {
        // A 440 Hz sine whose amplitude grows as t/2, from 0 to 1 over the 2 s, so a reversed copy
        // starts loud and ends quiet.
        val ramp = input("aevalsrc='t/2*sin(2*PI*440*t)':d=2:s=44100")
        val screen = pick(more(), R.id.tvAudioReverse, ReverseActivity::class.java)
        rendered(screen)
        // Pausing and then tapping layoutPlay checks that the play toggle resumes playback.
        screen.pausePlayback()
        assertFalse(screen.binding.layoutPlay.playing)
        screen.binding.layoutPlay.performClick()
        assertTrue(screen.binding.layoutPlay.playing)
        val (rising, falling) = listOf(halves(ramp), halves(save(screen, "back")))
        // For the ramp, a linear envelope gives first-half and second-half means near 0.25 and
        // 0.75, a third, which is below half. The saved file must show the opposite.
        assertTrue("$rising", rising[0] < rising[1] / 2)
        assertTrue("$falling", falling[0] > falling[1] * 2)
    }
}
