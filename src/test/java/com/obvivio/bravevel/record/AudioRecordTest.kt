/*
 * Drives the record screen as the home screen opens it, with AudioRecord under the Microphone
 * shadow. The test thread puts a byte budget in Microphone.left, and the reading thread drains it
 * to zero. take() starts a recording, waits until the budget is used up and then stops it, so each
 * segment's length is fixed by bytes, not by wall time. Because recording and saving run on other
 * threads, waitFor polls in real time and idles the main looper between polls. Tests cover
 * segments with undo and reset, the microphone permission, re-picking an accompaniment and the
 * text-size buttons. The save test measures the MP3 with ffprobe run as an external process, so it
 * needs ffprobe on the PATH.
 */
package com.obvivio.bravevel.record

import com.obvivio.bravevel.picker.TestMedia
import android.Manifest
import android.content.Intent
import android.media.AudioRecord
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.audio3.AudioPlayActivity
import app.audio3.AudioRecordActivity
import app.audio3.MainActivity
import app.audio.util.StorageUtils
import app.editor.EditNameDialog
import app.editor.MessageDialog
import com.garrenia.picker.ui.PickerSelectorActivity
import com.obvivio.bravevel.R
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
import kotlin.math.abs
import kotlin.math.sin

/**
 * The record screen as the home screen opens it. The microphone is Robolectric's AudioRecord, under a shadow that
 * reports the minimum buffer in whole frames (Robolectric's counts 2 bytes a frame whatever the channel count, which a
 * stereo AudioRecord rejects) and hands out as many bytes of a 44.1 kHz stereo tone as the test asks for, then nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AudioRecordTest.Microphone::class])
class AudioRecordTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Replaces the native parts of AudioRecord that the recording path calls, so it can run
     * without a device.
     */
    @Implements(AudioRecord::class)
    class Microphone {
        companion object {
            /**
             * Bytes still to hand out; volatile because the test thread writes and polls it while
             * the reading thread decrements it.
             */
            @Volatile var left = 0
            /**
             * Sample index of the tone; it is never reset, so the wave carries on across reads,
             * segments and tests.
             */
            private var frame = 0

            @JvmStatic @Implementation
            fun native_get_min_buff_size(sampleRate: Int, channels: Int, format: Int): Int = sampleRate / 4 * 2 * channels
        }

        @Implementation
        fun native_start(syncEvent: Int, sessionId: Int): Int = 0

        @Implementation
        fun native_read_in_byte_array(buffer: ByteArray, offset: Int, size: Int, isBlocking: Boolean): Int {
            // Rounds down to whole 4-byte stereo frames: size 4096 with 6 bytes left gives n = 4.
            val n = minOf(size, left) / 4 * 4
            // When the budget is used up, the read returns 0 after a short sleep, so the reading
            // thread doesn't spin.
            if (n == 0) Thread.sleep(2)
            for (i in offset until offset + n step 4) {
                // A 440 Hz sine sampled at 44100 Hz, with peaks of 8000 within the signed 16-bit
                // range.
                val v = (8000 * sin(frame++ * 2 * Math.PI * 440 / 44100)).toInt()
                // Writes the 16-bit sample low byte first into both channels: bytes i and i+1 for
                // the left, i+2 and i+3 for the right.
                for (c in 0..1) { buffer[i + 2 * c] = v.toByte(); buffer[i + 2 * c + 1] = (v shr 8).toByte() }
            }
            left -= n
            return n
        }
    }

    @Before
    fun permissions() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO)
        TestMedia.install()
    }

    /**
     * Runs the tasks that are already due without advancing the looper's clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, done: () -> Boolean) {
        // A 30 s real-time deadline; the assertion names what was awaited when it runs out.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(10)
            // Posted results from the worker threads only arrive while the main looper runs.
            idle()
        }
    }

    private fun openRecorder(): AudioRecordActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        home.findViewById<View>(R.id.tv_audio_record).performClick()
        // The screen is built from the home screen's own intent, so it gets whatever extras home
        // passes.
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(AudioRecordActivity::class.java, intent).setup().get()
    }

    /** Records [ms] of tone as one segment: record, let the microphone run dry, stop. */
    private fun take(screen: AudioRecordActivity, ms: Int) {
        val before = screen.tracks.size
        // 44.1 frames per millisecond at 4 bytes each: 1000 ms gives 1000 * 441 / 10 * 4 = 176400
        // bytes, and 750 ms gives 132300.
        Microphone.left = ms * 441 / 10 * 4
        screen.binding.flRecord.performClick()
        waitFor("the microphone to be read") { Microphone.left == 0 }
        screen.binding.flRecord.performClick()
        // Stopping adds the segment asynchronously, so the count is polled until it grows by one.
        waitFor("the segment") { screen.tracks.size == before + 1 }
        idle()
    }

    /**
     * last() throws when no dialog of type T is shown, so a missing dialog fails the test.
     */
    private inline fun <reified T : DialogFragment> dialog(screen: AudioRecordActivity): T =
        screen.supportFragmentManager.fragments.filterIsInstance<T>().last()

    private fun confirm(screen: AudioRecordActivity) {
        idle()
        dialog<MessageDialog>(screen).requireView().findViewById<View>(R.id.tv_confirm).performClick()
        idle()
    }

    private fun time(screen: AudioRecordActivity) = screen.binding.tvTime.text.toString()

    /** Adds the accompaniment as a finger does: the screen's button, then the first song of the picker it opens. */
    private fun pickAccompaniment(screen: AudioRecordActivity) {
        // Advances the clock one second before tapping, as MoreScreenTest's tap does to get past
        // the picker's repeated-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.binding.tvAddAccompaniment.performClick()
        val picker = Robolectric.buildActivity(PickerSelectorActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val list = picker.findViewById<RecyclerView>(com.garrenia.picker.R.id.recycler_view)
        TestMedia.waitUntil { list.adapter!!.itemCount > 0 }
        TestMedia.rows(list)[0].performClick()
        picker.findViewById<View>(com.garrenia.picker.R.id.tv_complete).performClick()
        idle()
    }

    private fun ffprobeMs(file: File): Long {
        val p = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.path).start()
        return (p.inputStream.bufferedReader().readText().trim().toDouble() * 1000).toLong()
    }

    @Test
    fun recordsInSegmentsUndoesOneAndSavesAnMp3ThatOpensOnThePlayScreen() {
        val screen = openRecorder()
        // The save button stays disabled until at least one segment exists.
        assertFalse(screen.messageView!!.isEnabled)
        take(screen, 1000)
        take(screen, 500)
        // The 1500 ms of two segments shows as "00:01", so whole seconds are shown.
        assertEquals("00:01", time(screen))
        screen.binding.ivWithdraw.performClick()
        confirm(screen)
        // After undoing the 500 ms segment, the total is 1000 + 750 = 1750 ms, which the MP3 must
        // match within 100 ms.
        take(screen, 750)
        assertEquals(2, screen.tracks.size)
        assertTrue(screen.messageView!!.isEnabled)

        screen.messageView!!.performClick()
        idle()
        val nameDialog = dialog<EditNameDialog>(screen).requireView()
        nameDialog.findViewById<EditText>(R.id.et_file_name).setText("take")
        nameDialog.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor("the save") { screen.isFinishing }

        val mp3 = File(StorageUtils.getMusicDirectory(), "take.mp3")
        val length = ffprobeMs(mp3)
        assertTrue("length $length", abs(length - 1750) < 100)
        // The play screen's player only prepares paths the shadow knows about, so the saved file's
        // length is registered first.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.path), ShadowMediaPlayer.MediaInfo(length.toInt(), 0))
        val next: Intent = shadowOf(app).nextStartedActivity
        val play = Robolectric.buildActivity(AudioPlayActivity::class.java, next).setup().get()
        assertTrue(play.findViewById<TextView>(R.id.tv_file).text.endsWith("take.mp3"))
    }

    @Test
    fun undoRemovesTheLastSegmentAndItsFileAndTheLastOneLeavesTheScreenIdle() {
        val screen = openRecorder()
        take(screen, 1000)
        take(screen, 500)
        // The second segment's file must be deleted by the undo.
        val last = File(screen.tracks[1].path)
        screen.binding.ivWithdraw.performClick()
        confirm(screen)
        assertEquals(1, screen.tracks.size)
        // The remaining total must stay within 30 ms of the 1000 ms segment.
        assertTrue(abs(screen.durationMs - 1000) < 30)
        assertFalse(last.exists())
        assertEquals(View.VISIBLE, screen.binding.tvAuditionPlay.visibility)

        screen.binding.ivWithdraw.performClick()
        confirm(screen)
        assertEquals(0, screen.tracks.size)
        assertEquals("00:00", time(screen))
        // With no segments left, the reset and audition controls hide and saving is disabled
        // again.
        assertEquals(View.GONE, screen.binding.tvReset.visibility)
        assertEquals(View.GONE, screen.binding.tvAuditionPlay.visibility)
        assertFalse(screen.messageView!!.isEnabled)
    }

    @Test
    fun resetDiscardsEverySegmentOnlyWhenConfirmed() {
        val screen = openRecorder()
        take(screen, 500)
        take(screen, 500)
        val files = screen.tracks.map { File(it.path) }

        screen.binding.tvReset.performClick()
        idle()
        // Cancelling the reset must keep both segments.
        dialog<MessageDialog>(screen).requireView().findViewById<View>(R.id.tv_cancel).performClick()
        idle()
        assertEquals(2, screen.tracks.size)

        screen.binding.tvReset.performClick()
        confirm(screen)
        // Clearing runs asynchronously, so the empty list is polled for.
        waitFor("the segments to be cleared") { screen.tracks.isEmpty() }
        assertTrue(files.none { it.exists() })
        assertEquals(0L, screen.durationMs)
        assertEquals(View.GONE, screen.binding.tvReset.visibility)
        // The record label returns to its starting text.
        assertEquals(app.getString(R.string.s023_recording), screen.binding.tvRecord.text.toString())
    }

    @Test
    fun recordingStartsOnlyOnceTheMicrophoneIsGranted() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = openRecorder()
        screen.binding.flRecord.performClick()
        idle()
        val request = shadowOf(screen).lastRequestedPermission
        // Only RECORD_AUDIO is requested, and recording must not start before the answer.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        assertFalse(screen.isRecording)

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The grant is handed straight to the activity's callback; 0 is PERMISSION_GRANTED.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        idle()
        assertTrue(screen.isRecording)
        // 44100 bytes are 11025 stereo frames, a quarter second, which is enough for one segment.
        Microphone.left = 44100
        waitFor("the microphone to be read") { Microphone.left == 0 }
        screen.binding.flRecord.performClick()
        waitFor("the segment") { screen.tracks.size == 1 }
    }

    @Test
    fun anAccompanimentDeletedWhilePlayingAndPickedAgainWaitsForPlay() {
        // Every source reports 2 s and prepares at once, so the accompaniment can play straight
        // away.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        TestMedia.add("Music", "song.mp3", 100)
        val screen = openRecorder()
        pickAccompaniment(screen)
        screen.binding.ivPlay.performClick()
        assertTrue(screen.playbackPlayer!!.isPlaying)

        // Deleting the accompaniment while it plays, then picking one again, must leave the new
        // one paused until play is tapped.
        screen.binding.ivDelete.performClick()
        pickAccompaniment(screen)
        assertFalse(screen.playbackPlayer!!.isPlaying)
    }

    @Test
    fun theTextSizeButtonsStepTheTextByTen() {
        val screen = openRecorder()
        // Opens the size controls, then reads the current size in pixels.
        screen.binding.ivFormatSize.performClick()
        val size = screen.binding.etText.textSize
        screen.binding.tvFormatSizeAdd.performClick()
        // Each add or subtract step changes the text size by 10 px.
        assertEquals(size + 10, screen.binding.etText.textSize, 0.01f)
        screen.binding.tvFormatSizeSub.performClick()
        assertEquals(size, screen.binding.etText.textSize, 0.01f)
    }
}
