package com.obvivio.bravevel.cut

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.audio.util.StorageUtils
import app.audio3.AudioCutActivity
import app.audio3.AudioDividerActivity
import app.audio3.AudioMoreActivity
import app.audio3.MainActivity
import app.audio3.MuteSectionActivity
import app.audio3.SeniorCutActivity
import app.editor.EditNameDialog
import app.editor.MessageDialog
import app.picker2.ShareNavigator
import com.garrenia.picker.R as PickerR
import com.garrenia.picker.ui.PickerSelectorActivity
import com.obvivio.bravevel.R
import com.obvivio.bravevel.picker.TestMedia
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.math.abs

/** Cutting and splitting: each screen reached as the app reaches it, with a file picked in the picker. */
@RunWith(RobolectricTestRunner::class)
class CuttingTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestMedia.install()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
    }

    // ---- the jobs

    @Test
    fun eachCutModeSavesAnMp3OfTheExpectedLength() {
        val song = TestMedia.add("Music", "song.mp3", 100, 5)
        // mode (radio button), ranges (ms) set on the waveform, expected length (ms)
        val cases = listOf(
            Triple(R.id.rb_cut_mode_1, listOf(1000L to 2500L), 1500L),
            Triple(R.id.rb_cut_mode_2, listOf(1000L to 2500L), 3500L),
            Triple(R.id.rb_cut_mode_3, listOf(500L to 1000L, 2000L to 3500L), 2000L),
            Triple(R.id.rb_cut_mode_4, listOf(500L to 1000L, 2000L to 3500L), 3000L),
        )
        val first = openFromHome(R.id.tv_audio_cutter, song.name) as SeniorCutActivity
        for ((mode, ranges, expected) in cases) {
            // The other modes cut the same pick again.
            val cutter = if (mode == R.id.rb_cut_mode_1) first
            else Robolectric.buildActivity(SeniorCutActivity::class.java, first.intent).setup().get()
            waitUntil { cutter.blocks.isNotEmpty() }
            cutter.findViewById<RadioButton>(mode).performClick()
            for ((start, end) in ranges) {
                select(cutter, start, end)
                if (mode == R.id.rb_cut_mode_3 || mode == R.id.rb_cut_mode_4) cutter.binding.tvAdd.performClick()
            }
            val saved = saveAs(cutter)
            assertLength(expected, saved)
        }
    }

    @Test
    fun theDividerSavesOneFilePerPart() {
        val song = TestMedia.add("Music", "talk.mp3", 100, 4)
        val divider = openFromHome(R.id.tv_audio_divider, song.name) as AudioDividerActivity
        waitUntil { divider.dividedTracks.size == 2 }
        splitAt(divider, 1500)

        divider.messageView!!.performClick()
        val parts = waitForParts(divider, "talk_edit_", 2)
        assertLength(1500, parts[0])
        assertLength(2500, parts[1])
    }

    @Test
    fun theMuteScreenSilencesTheChosenRangeAndKeepsTheLength() {
        val song = TestMedia.add("Music", "bells.mp3", 100, 4)
        val home = startHome()
        main(home).findViewById<View>(R.id.tv_audio_more).performClick()
        val more = startNext() as AudioMoreActivity
        more.binding.tvAudioMuteSection.performClick()
        val mute = pick(more, song.name) as MuteSectionActivity
        waitUntil { mute.clips.isNotEmpty() }
        mute.binding.rangeSlider.values = listOf(1.0f, 2.5f)

        val samples = decode(saveAs(mute))
        assertEquals(4000.0, samples.size * 1000.0 / 44100, 40.0)
        assertTrue(loudness(samples, 1100, 2400) < 10)
        assertTrue(loudness(samples, 200, 900) > 1000)
        assertTrue(loudness(samples, 2650, 3800) > 1000)
    }

    @Test
    fun theCutScreenOpenedByItsRouteKeepsTheSelectedRange() {
        val song = TestMedia.add("Music", "voice.mp3", 100, 3)
        val cutter = openCutRoute(song)
        select(cutter, 800, 2000)

        assertLength(1200, saveAs(cutter))
    }

    // ---- the rules they rest on

    @Test
    fun theCutterRefusesEmptyAndUselessCutsAndRemovesPieces() {
        val song = TestMedia.add("Music", "song.mp3", 100, 3)
        val cutter = openFromHome(R.id.tv_audio_cutter, song.name) as SeniorCutActivity
        waitUntil { cutter.blocks.isNotEmpty() }

        // Deleting the whole file (the default selection) is no cut; keeping an empty range neither.
        cutter.binding.rbCutMode2.performClick()
        cutter.messageView!!.performClick()
        idle()
        assertEquals(null, cutter.supportFragmentManager.findFragmentByTag("EditNameDialog"))
        cutter.binding.rbCutMode1.performClick()
        select(cutter, 2000, 2000)
        cutter.messageView!!.performClick()
        idle()
        assertEquals(null, cutter.supportFragmentManager.findFragmentByTag("EditNameDialog"))

        // Pieces: an empty one is not added; without pieces there is nothing to save; a piece goes on confirm.
        cutter.binding.rbCutMode3.performClick()
        cutter.binding.tvAdd.performClick()
        assertEquals(0, cutter.selectedBlocks.size)
        cutter.messageView!!.performClick()
        idle()
        assertEquals(null, cutter.supportFragmentManager.findFragmentByTag("EditNameDialog"))
        select(cutter, 500, 1000)
        cutter.binding.tvAdd.performClick()
        select(cutter, 1500, 2500)
        cutter.binding.tvAdd.performClick()
        val list = cutter.binding.recyclerView
        assertEquals(2, list.adapter!!.itemCount)
        TestMedia.rows(list)[0].findViewById<View>(R.id.iv_close).performClick()
        idle()
        val confirm = cutter.supportFragmentManager.findFragmentByTag("MessageDialog") as MessageDialog
        confirm.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        idle()
        assertEquals(listOf(1500L), cutter.selectedBlocks.map { it.startTimeMs })
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun theCutScreenDeletesExactlyTheSelection() {
        val song = TestMedia.add("Music", "voice.wav", 100, 3)
        val cutter = openCutRoute(song)
        cutter.binding.rbCutMode2.performClick()
        select(cutter, 800, 2000)

        // 3 s less 800..2000 ms, to the byte: no read runs on into the deleted range.
        assertEquals(3 * 176400L - (352800L - 141120L), dataBytes(saveAs(cutter, wav = true)))
    }

    @Test
    fun dividerPartsAreExactToTheSampleAndOneSavesAlone() {
        val song = TestMedia.add("Music", "tone.wav", 100, 3)
        val divider = openFromHome(R.id.tv_audio_divider, song.name) as AudioDividerActivity
        waitUntil { divider.dividedTracks.size == 2 }
        // A split at the very start leaves an empty part, which is not saved.
        splitAt(divider, 0)
        divider.messageView!!.performClick()
        idle()
        assertEquals(0, parts("tone_edit_").size)

        splitAt(divider, 1250)
        divider.messageView!!.performClick()
        val parts = waitForParts(divider, "tone_edit_", 2)
        // 1250 ms of 44.1 kHz 16-bit stereo is 220500 bytes, no more: the copy writes no stale buffer tail.
        assertEquals(220500L, dataBytes(parts[0]))
        assertEquals(3 * 176400L - 220500L, dataBytes(parts[1]))

        // The second part's download icon saves that part alone, under the name asked for.
        TestMedia.rows(divider.binding.recyclerView)[1].findViewById<View>(R.id.ivDownload).performClick()
        idle()
        val dialog = divider.supportFragmentManager.findFragmentByTag("EditNameDialog") as EditNameDialog
        dialog.requireView().findViewById<TextView>(R.id.et_file_name).text = "second"
        dialog.requireView().findViewById<RadioButton>(1).performClick() // WAV
        dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        val single = File(StorageUtils.getMusicDirectory(), "second.wav")
        waitUntil { single.length() > 44 && divider.indeterminateDialog?.isAdded == false }
        assertEquals(3 * 176400L - 220500L, dataBytes(single))
    }

    // ---- helpers

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (cond()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Starts the activity the app asked for last, as Android would. */
    private fun startNext(): Activity {
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /** Opens /audio/cut, which nothing in the app navigates to, by its route with the file. */
    private fun openCutRoute(song: File): AudioCutActivity {
        ShareNavigator.navigate(Bundle().apply {
            putParcelableArrayList(Intent.EXTRA_STREAM, arrayListOf(Uri.fromFile(song)))
        }, "/audio/cut")
        return (startNext() as AudioCutActivity).also { cutter -> waitUntil { cutter.clips.isNotEmpty() } }
    }

    private fun startHome(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun main(home: MainActivity): View = home.supportFragmentManager.findFragmentById(R.id.llContent)!!.requireView()

    /** In the picker that host just opened, picks the file called name; returns the screen that opens with it. */
    private fun pick(host: FragmentActivity, name: String): Activity {
        val picker = Robolectric.buildActivity(PickerSelectorActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = picker.findViewById<RecyclerView>(PickerR.id.recycler_view)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        TestMedia.rows(list).first { it.findViewById<TextView>(PickerR.id.tv_name).text.toString() == name }.performClick()
        picker.findViewById<View>(PickerR.id.tv_complete).performClick()
        return startNext()
    }

    private fun openFromHome(button: Int, name: String): Activity {
        val home = startHome()
        main(home).findViewById<View>(button).performClick()
        return pick(home, name)
    }

    /** Sets the selection as a user does: moves the waveform's cursor, then "start here" and "end here". */
    private fun select(cutter: Activity, start: Long, end: Long) {
        val wave = (cutter as? SeniorCutActivity)?.binding?.waveformView ?: (cutter as AudioCutActivity).binding.waveformView
        wave.positionMs = start
        cutter.findViewById<View>(R.id.tv_set_start_time).performClick()
        wave.positionMs = end
        cutter.findViewById<View>(R.id.tv_set_end_time).performClick()
    }

    private fun splitAt(divider: AudioDividerActivity, ms: Long) {
        divider.binding.waveformView.positionMs = ms
        divider.binding.tvSetDivideTime.performClick()
    }

    /** Saves through the toolbar and the name dialog; returns the file the play screen is opened with. */
    private fun saveAs(screen: FragmentActivity, wav: Boolean = false): File {
        screen.findViewById<View>(R.id.toolbar_tv_menu).performClick()
        idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("EditNameDialog") as EditNameDialog
        if (wav) dialog.requireView().findViewById<RadioButton>(1).performClick()
        dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil { screen.isFinishing }
        val play = shadowOf(app).nextStartedActivity
        assertEquals("app.audio3.AudioPlayActivity", play.component!!.className)
        return File(play.getStringExtra("path")!!)
    }

    private fun parts(prefix: String): List<File> =
        File(StorageUtils.getMusicDirectory()).listFiles().orEmpty().filter { it.name.startsWith(prefix) }
            .sortedBy { it.nameWithoutExtension.substringAfterLast('_').toInt() }

    /** Waits until the divider's export is done: count parts saved and its loading dialog closed. */
    private fun waitForParts(divider: AudioDividerActivity, prefix: String, count: Int): List<File> {
        idle()
        waitUntil { parts(prefix).size == count && divider.indeterminateDialog?.isAdded == false }
        return parts(prefix)
    }

    /** The file's samples (mono mix), decoded by ffmpeg: an mp3's encoder delay and padding are left out. */
    private fun decode(file: File): ShortArray {
        val p = ProcessBuilder("ffmpeg", "-v", "error", "-i", file.path, "-f", "s16le", "-ac", "1", "-ar", "44100", "-")
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        val bytes = p.inputStream.use { it.readBytes() }
        check(p.waitFor() == 0) { "ffmpeg could not read $file" }
        return ShortArray(bytes.size / 2) { ((bytes[2 * it].toInt() and 0xff) or (bytes[2 * it + 1].toInt() shl 8)).toShort() }
    }

    private fun assertLength(expectedMs: Long, file: File) =
        assertEquals(file.name, expectedMs.toDouble(), decode(file).size * 1000.0 / 44100, 40.0)

    /** Mean absolute sample between two times. */
    private fun loudness(samples: ShortArray, fromMs: Int, toMs: Int): Double =
        (fromMs * 441 / 10 until toMs * 441 / 10).map { abs(samples[it].toInt()) }.average()

    /** The size of a WAV file's data chunk. */
    private fun dataBytes(wav: File): Long {
        val b = wav.readBytes()
        var i = 12
        while (i + 8 <= b.size) {
            val size = (b[i + 4].toLong() and 0xff) or ((b[i + 5].toLong() and 0xff) shl 8) or
                ((b[i + 6].toLong() and 0xff) shl 16) or ((b[i + 7].toLong() and 0xff) shl 24)
            if (String(b, i, 4) == "data") return size
            i += 8 + size.toInt()
        }
        throw AssertionError("no data chunk in $wav")
    }
}
