/*
 * Drives whole user flows on the fixtures from setUp: two.mp3 (2 s, added at 100) and three.mp3 (3
 * s, added at 200). open() builds the home screen, taps a tile, builds the picker from the intent
 * the tile started, picks rows and then builds the target screen from the next started intent.
 * save() works the toolbar and the name dialog, then follows the player intent to the written
 * file. await() and dialog() pump the main looper while decoding runs on other threads. lengthMs()
 * and meanVolumeDb() run the ffprobe and ffmpeg executables, so both must be on the PATH. Lengths
 * are compared within 120 ms.
 */
package com.obvivio.bravevel.multitrack

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.audio3.AudioEditActivity
import app.audio3.AudioMixActivity
import app.audio3.AudioSplicerActivity
import app.audio3.MainActivity
import app.editor.AudioTask
import app.editor.EditNameDialog
import app.editor.MessageDialog
import app.ui.reorder.PcmDragCallback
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

/**
 * The editor, the mixer and the splicer, each started from the home screen with files picked in the app's picker,
 * saved through their toolbar button and the name dialog; the saved mp3 is measured with ffprobe.
 */
@RunWith(RobolectricTestRunner::class)
class MultiTrackTest {
    /**
     * A getter, so each use fetches the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestMedia.install()
        TestMedia.add("Music", "two.mp3", 100, seconds = 2)
        TestMedia.add("Music", "three.mp3", 200, seconds = 3)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
    }

    /** Taps a home tile, picks the given picker rows (newest first: 0 = three.mp3, 1 = two.mp3), starts the screen. */
    private fun <T : AppCompatActivity> open(tile: Int, screen: Class<T>, vararg rows: Int): T {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(tile).performClick()
        val picker = Robolectric.buildActivity(PickerSelectorActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = picker.findViewById<RecyclerView>(com.garrenia.picker.R.id.recycler_view)
        // The picker loads its rows off the main thread. The clicks below need both rows bound.
        TestMedia.waitUntil { list.adapter!!.itemCount == 2 }
        rows.forEach { TestMedia.rows(list)[it].performClick() }
        picker.findViewById<View>(com.garrenia.picker.R.id.tv_complete).performClick()
        // The picker's result launch is read from the application's queue of started intents. The
        // class-name check fails fast if a tile led to the wrong screen.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun await(what: String, cond: () -> Boolean) {
        // Allows up to 60 s for decoding and encoding. Each turn advances the main looper by 20 ms
        // of its clock and sleeps 10 ms of real time, so background threads make progress. A
        // timeout throws IllegalStateException with the message "timed out: " followed by what was
        // being awaited.
        val end = System.currentTimeMillis() + 60000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /**
     * reified lets filterIsInstance match the dialog type at run time. single() fails if two
     * dialogs of that type are open at once.
     */
    private inline fun <reified D : AudioTask> dialog(screen: AppCompatActivity): D {
        await("dialog") { screen.supportFragmentManager.fragments.any { it is D } }
        return screen.supportFragmentManager.fragments.filterIsInstance<D>().single()
    }

    /** Taps the toolbar's save, names the file in the dialog and waits for the play screen it opens; returns the file. */
    private fun save(screen: AppCompatActivity, name: String): File {
        screen.findViewById<View>(R.id.toolbar_tv_menu).performClick()
        val view = dialog<EditNameDialog>(screen).requireView()
        view.findViewById<TextView>(R.id.et_file_name).text = name
        view.findViewById<View>(R.id.tv_confirm).performClick()
        var play: Intent? = null
        // nextStartedActivity removes each intent it returns, so the loop keeps the first non-null
        // one and waits until one appears.
        await("play screen") { play = shadowOf(app).nextStartedActivity; play != null }
        assertEquals("app.audio3.AudioPlayActivity", play!!.component!!.className)
        await("screen closed") { screen.isFinishing }
        // The written file's path travels to the player in the "path" extra.
        return File(play!!.getStringExtra("path")!!)
    }

    private fun ffmpeg(vararg args: String): String {
        // stderr is merged into stdout so one stream holds all output. The output is read to the
        // end before waitFor, and a non-zero exit fails with that output as the message.
        val p = ProcessBuilder(*args).redirectErrorStream(true).start()
        return p.inputStream.bufferedReader().readText().also { check(p.waitFor() == 0) { it } }
    }

    private fun lengthMs(file: File) =
        (ffmpeg("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.path).trim().toDouble() * 1000).toLong()

    private fun meanVolumeDb(file: File) =
        Regex("mean_volume: (-?[0-9.]+) dB").find(ffmpeg("ffmpeg", "-i", file.path, "-af", "volumedetect", "-f", "null", "-"))!!
            .groupValues[1].toDouble()

    private fun assertLength(expectedMs: Long, file: File) =
        assertTrue("${lengthMs(file)} ms, expected $expectedMs", Math.abs(lengthMs(file) - expectedMs) <= 120)

    /** Opens the editor on three.mp3 and selects 0.5 s .. 2.5 s with the cursor and the panel's set buttons. */
    private fun editorWithSelection(): AudioEditActivity {
        // Row 0 is three.mp3, the newest file. After it is decoded, positionMs moves the cursor
        // and each set button fixes one end of the selection, giving 500..2500 ms, that is 2000
        // ms.
        val edit = open(R.id.tv_audio_editor, AudioEditActivity::class.java, 0)
        await("decoded") { edit.segments.isNotEmpty() }
        val waveform = edit.binding.waveformView
        waveform.positionMs = 500
        edit.findViewById<View>(R.id.tv_set_start_time).performClick()
        waveform.positionMs = 2500
        edit.findViewById<View>(R.id.tv_set_end_time).performClick()
        return edit
    }

    @Test
    fun editorSavesTheSelectionWithItsVolumeAndSpeed() {
        val edit = editorWithSelection()
        edit.findViewById<android.widget.SeekBar>(R.id.seek_bar_volume).progress = 50
        edit.findViewById<android.widget.SeekBar>(R.id.seek_bar_speed).progress = 150
        val out = save(edit, "cut")
        // 2000 * 2 / 3 = 1333 ms in integer arithmetic. That is the 2000 ms selection played at
        // 1.5 times speed, which the test expects a speed progress of 150 to mean. The volume
        // check expects progress 50 to lower the mean level by more than 3 dB against the source.
        assertLength(2000 * 2 / 3, out)
        val source = File(TestMedia.root, "Music/three.mp3")
        assertTrue(meanVolumeDb(out) < meanVolumeDb(source) - 3)
    }

    @Test
    fun editorDeletingTheSelectionKeepsTheRest() {
        val edit = editorWithSelection()
        edit.findViewById<View>(R.id.rb_cut_mode_2).performClick()
        // After rb_cut_mode_2 is chosen, the saved file is expected to keep what lies outside the
        // selection: 3000 - 2000 = 1000 ms.
        assertLength(3000 - 2000, save(edit, "rest"))
    }

    @Test
    fun editorAuditionPlaysTheSelectionAndEnds() {
        val edit = editorWithSelection()
        val audition = edit.findViewById<TextView>(R.id.tv_audition)
        audition.performClick()
        assertEquals(edit.getString(R.string.stop_audition), audition.text)
        // The audition seek bar counts whole seconds: a 2000 ms selection gives a max of 2.
        assertEquals(2, edit.binding.seekBarAuditionPlay.max)
        await("audition ends") { audition.text == edit.getString(R.string.audition) }
        assertEquals(2000, edit.auditionPlayer!!.totalLength)
    }

    @Test
    fun mixIsAsLongAsTheLongerFile() {
        // Rows 0 and 1 pick three.mp3 and two.mp3. By default the mix runs to the longer file,
        // 3000 ms. The next test switches to rbShortest and expects 2000 ms.
        val mix = open(R.id.tv_audio_mix, AudioMixActivity::class.java, 0, 1)
        await("decoded") { mix.selectedItems.size == 2 }
        assertLength(3000, save(mix, "mix"))
    }

    @Test
    fun mixOfTheShorterLengthEndsWithTheShorterFile() {
        val mix = open(R.id.tv_audio_mix, AudioMixActivity::class.java, 0, 1)
        await("decoded") { mix.selectedItems.size == 2 }
        mix.findViewById<View>(R.id.rbShortest).performClick()
        assertLength(2000, save(mix, "short"))
    }

    @Test
    fun spliceIsAsLongAsBothFilesTogether() {
        // Rows 1 then 0 queue two.mp3 before three.mp3. A splice adds the lengths: 2000 + 3000 =
        // 5000 ms.
        val splicer = open(R.id.tv_audio_splicer, AudioSplicerActivity::class.java, 1, 0)
        await("decoded") { splicer.items.size == 2 }
        assertLength(5000, save(splicer, "splice"))
    }

    @Test
    fun aFileThatCannotBeDecodedIsLeftOutOfTheMix() {
        // The store row stays but the file is no longer audio, so decoding it fails while two.mp3
        // still decodes.
        File(TestMedia.root, "Music/three.mp3").writeText("not audio")
        val mix = open(R.id.tv_audio_mix, AudioMixActivity::class.java, 0, 1)
        await("list") { mix.binding.recyclerView.adapter!!.itemCount == 2 } // one track and the add footer
        assertEquals(1, mix.selectedItems.size)
        // Passes when no progress dialog exists as well as when one exists but is hidden.
        assertTrue(mix.progressDialog?.isVisible != true)
    }

    @Test
    fun draggingASplicerRowReordersTheTracksButNotTheFooter() {
        val splicer = open(R.id.tv_audio_splicer, AudioSplicerActivity::class.java, 1, 0)
        await("decoded") { splicer.items.size == 2 }
        val list = splicer.binding.recyclerView
        val (first, second) = splicer.items.toList()
        // The callback works directly on the splicer's own item list with a no-op listener, so
        // onMove changes splicer.items itself.
        val drag = PcmDragCallback(splicer.items) {}
        // Called only for its layout pass, which creates view holders for positions 0..2: two
        // tracks and the footer.
        TestMedia.rows(list)
        val holders = (0..2).map { list.findViewHolderForAdapterPosition(it)!! }
        // Movement flags of 0 mean the footer row cannot be dragged. The last assertion also shows
        // that a track cannot be dropped onto it.
        assertEquals(0, drag.getMovementFlags(list, holders[2]))
        assertTrue(drag.onMove(list, holders[0], holders[1]))
        assertEquals(listOf(second, first), splicer.items)
        assertTrue(!drag.onMove(list, holders[1], holders[2]))
    }

    @Test
    fun closingASplicerRowRemovesItsTrackOnceConfirmed() {
        val splicer = open(R.id.tv_audio_splicer, AudioSplicerActivity::class.java, 1, 0)
        await("decoded") { splicer.items.size == 2 }
        val second = splicer.items[1]
        // Row 0 holds two.mp3. Its close icon asks for confirmation first, and only the dialog's
        // confirm removes it, leaving three.mp3 in first place.
        TestMedia.rows(splicer.binding.recyclerView)[0].findViewById<View>(R.id.iv_close).performClick()
        dialog<MessageDialog>(splicer).requireView().findViewById<View>(R.id.tv_confirm).performClick()
        await("removed") { splicer.items.size == 1 }
        assertEquals(second, splicer.items[0])
    }
}
