/*
 * Exercises the audio play screen, plus one video-player case, on a file added to the test
 * MediaStore. The decoder is faked through ShadowMediaPlayer's media-info provider, so every
 * source reports 2 s. Tests cover progress while playing and after a pause, a play tap during
 * preparation, rename with and without a name clash, delete, share, setting the file as a system
 * sound, and the rate prompt shown on leaving. Dialogs are found by type in the activity's
 * fragment manager, and each helper idles the main looper after a click so the work it posts runs
 * before the checks. RatePrompt.shown is process-wide, so setUp clears it to make each test begin
 * like a fresh run.
 */
package com.obvivio.bravevel.play

import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.app.AppOpsManager
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.audio3.AudioPlayActivity
import app.audio3.VideoPlayerActivity
import app.editor.AudioTask
import app.editor.BusyDialog
import app.editor.CallbackDialog
import app.editor.EditNameDialog
import app.editor.MessageDialog
import app.editor.MultiSelectDialog
import app.picker2.RatePrompt
import com.obvivio.bravevel.R
import com.obvivio.bravevel.picker.TestMedia
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** The play screen (/audio/play) on a 2 s file listed in the test MediaStore. */
@RunWith(RobolectricTestRunner::class)
class PlayScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var file: File

    @Before
    fun setUp() {
        TestMedia.install()
        file = TestMedia.add("Music", "song.mp3", 100)
        // The device's decoder: every source lasts 2 s and prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        // Cleared because the flag outlives a test; without this, the rate-prompt tests would
        // depend on the order tests run in.
        RatePrompt.shown = false
    }

    /**
     * Opens the screen through create, start and resume, with the file's path and a module name as
     * extras.
     */
    private fun open() = Robolectric.buildActivity(AudioPlayActivity::class.java,
        Intent().putExtra("path", file.path).putExtra("moduleName", "test")).setup().get()

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Returns the newest fragment of type T, or null when none is shown, which lets tests assert
     * that a dialog is absent.
     */
    private inline fun <reified T : AudioTask> dialog(screen: FragmentActivity) =
        screen.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    private fun AudioTask.click(id: Int) { requireView().findViewById<View>(id).performClick(); idle() }

    /** The file's entry in the test MediaStore, or null. */
    private fun mediaUri(f: File): Uri? = app.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        arrayOf("_id"), "_data=?", arrayOf(f.path), null)!!.use {
        // Null when no row matches, which is how the rename tests check whether a MediaStore entry
        // exists under the new path.
        if (it.moveToFirst()) ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, it.getLong(0)) else null }

    @Test
    fun playsTheFileAndItsProgressMovesUntilPaused() {
        val screen = open()
        // Half a second of looper time lets the player prepare and report progress; the 2000 ms
        // duration shows as "00:02".
        idle(500)
        val bar = screen.binding.seekBarPlay
        assertEquals("00:02", screen.binding.tvPlayDuration.text.toString())
        val early = bar.progress
        assertTrue(early > 0)
        idle(800)
        assertTrue(bar.progress > early)

        // Tapping the play layout while playing pauses it, so the bar must not move during the
        // next 800 ms.
        screen.binding.layoutPlay.performClick()
        val paused = bar.progress
        idle(800)
        assertEquals(paused, bar.progress)
    }

    @Test
    fun aTapOnPlayWhileTheFileStillPreparesPlaysItOnceReady() {
        // As on a device: preparing takes a while (here a minute), and start() before it ends is an error.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 60_000) }
        // Set from the create listener, so the test can read the state of the player the screen
        // builds.
        var player: ShadowMediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { _, shadow ->
            player = shadow
            // EMULATE makes a call in the wrong state behave as on a device, so a start() during
            // PREPARING would leave the player out of STARTED and fail the last check.
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE)
        }
        val screen = open()
        assertEquals(ShadowMediaPlayer.State.PREPARING, player!!.state)
        screen.binding.layoutPlay.performClick()
        // Runs past the one-minute preparation; the tap made before it finished must have been
        // held back and replayed once the player was ready.
        idle(60_000)
        assertEquals(ShadowMediaPlayer.State.STARTED, player!!.state)
    }

    @Test
    fun renamesTheFileAndItsMediaStoreEntry() {
        val screen = open()
        screen.binding.layoutName.performClick()
        idle()
        val dialog = dialog<EditNameDialog>(screen)!!
        // Only the base name is typed; the check below expects the .mp3 extension to be kept.
        dialog.requireView().findViewById<EditText>(R.id.et_file_name).setText("renamed")
        dialog.click(R.id.tv_confirm)

        val renamed = File(file.parentFile, "renamed.mp3")
        assertTrue(renamed.exists())
        assertFalse(file.exists())
        assertEquals(renamed.path, screen.binding.tvFile.text.toString())
        assertNotNull(mediaUri(renamed))
    }

    @Test
    fun renameNeverOverwritesAnotherFile() {
        // A second file already holds the target name; its length is compared afterwards to prove
        // it was not overwritten.
        val other = TestMedia.add("Music", "taken.mp3", 200)
        val screen = open()
        screen.binding.layoutName.performClick()
        idle()
        val dialog = dialog<EditNameDialog>(screen)!!
        dialog.requireView().findViewById<EditText>(R.id.et_file_name).setText("taken")
        dialog.click(R.id.tv_confirm)

        assertTrue(file.exists())
        assertEquals(other.length(), File(file.parentFile, "taken.mp3").length())
        // The label still shows the old path, so the screen did not take on the clashing name.
        assertEquals(file.path, screen.binding.tvFile.text.toString())
    }

    @Test
    fun aVideoRenameWhoseCopyFailsLeavesNoEmptyMediaEntry() {
        val clip = TestMedia.add("Movies", "clip.mp4", 200)
        // A video file opened in the video player, so the MediaStore video table is the one
        // checked.
        val screen = Robolectric.buildActivity(VideoPlayerActivity::class.java, Intent().putExtra("path", clip.path)).setup().get()
        // The copy has nothing to read, as when the file can't be opened directly.
        clip.delete()
        screen.binding.layoutName.performClick()
        idle()
        val dialog = dialog<EditNameDialog>(screen)!!
        dialog.requireView().findViewById<EditText>(R.id.et_file_name).setText("renamed")
        dialog.click(R.id.tv_confirm)

        // A CallbackDialog must report the failure.
        assertNotNull(dialog<CallbackDialog>(screen))
        // No row named renamed.mp4 may be left in the video table after the copy fails.
        assertEquals(0, app.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "_display_name=?",
            arrayOf("renamed.mp4"), null)!!.use { it.count })
    }

    @Test
    fun deletesTheFileOnlyAfterTheConfirm() {
        val screen = open()
        screen.binding.tvDelete.performClick()
        idle()
        // Cancelling the confirmation keeps both the file and the screen.
        dialog<MessageDialog>(screen)!!.click(R.id.tv_cancel)
        assertTrue(file.exists())
        assertFalse(screen.isFinishing)

        screen.binding.tvDelete.performClick()
        idle()
        dialog<MessageDialog>(screen)!!.click(R.id.tv_confirm)
        assertFalse(file.exists())
        // Confirming deletes the file and closes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun sharesTheFileThroughTheAppsProvider() {
        val screen = open()
        screen.binding.tvShare.performClick()

        // The share button starts a chooser that wraps an ACTION_SEND intent.
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream must come from the app's own provider, whose authority is the package name
        // plus ".provider".
        assertEquals(app.packageName + ".provider", stream.authority)
        // Querying the shared Uri must give the file's name and size through the OpenableColumns
        // that receiving apps read.
        app.contentResolver.query(stream, null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(file.name, it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals(file.length(), it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
    }

    /** Ticks the given rows of the open MultiSelectDialog and confirms it; the sounds are set off the main thread. */
    private fun chooseSounds(screen: AudioPlayActivity, vararg rows: Int) {
        // The ringtone button opens the sound dialog only while writing settings is allowed;
        // otherwise it sends the user to the settings screen.
        screen.binding.tvRingtone.performClick()
        idle()
        val dialog = dialog<MultiSelectDialog>(screen)!!
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Row 0 is checked as the ringtone and row 1 as the notification sound in the tests below.
        rows.forEach { TestMedia.rows(list)[it].performClick() }
        dialog.click(R.id.tv_confirm)
    }

    /**
     * Reads a Settings.System value, which is null while it is unset.
     */
    private fun setting(name: String): String? = Settings.System.getString(app.contentResolver, name)

    /**
     * Switches the write-settings app-op for this app's uid and package between allowed and
     * errored; the test relies on the screen reading this op to decide whether it may write.
     */
    private fun allowWritingSettings(allowed: Boolean) = shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName,
        if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)

    @Test
    fun setsTheFileAsRingtoneOnceWritingSettingsIsAllowed() {
        allowWritingSettings(false)
        val screen = open()
        screen.binding.tvRingtone.performClick()
        idle()
        // While writing is refused, the tap opens the system screen for granting it and no sound
        // dialog appears.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(screen).nextStartedActivity.action)
        assertNull(dialog<MultiSelectDialog>(screen))

        allowWritingSettings(true)
        chooseSounds(screen, 0)
        // Polls because the sounds are written off the main thread.
        TestMedia.waitUntil { setting(Settings.System.RINGTONE) != null }
        // The value stored is the file's MediaStore content Uri, not its path.
        assertEquals(mediaUri(file)!!.toString(), setting(Settings.System.RINGTONE))
    }

    @Test
    fun theNotificationRowSetsTheNotificationSoundOnly() {
        val screen = open()
        chooseSounds(screen, 1)
        TestMedia.waitUntil { setting(Settings.System.NOTIFICATION_SOUND) != null }
        assertEquals(mediaUri(file)!!.toString(), setting(Settings.System.NOTIFICATION_SOUND))
        // Ticking only row 1 must leave the alarm and ringtone settings unset.
        assertNull(setting(Settings.System.ALARM_ALERT))
        assertNull(setting(Settings.System.RINGTONE))
    }

    private fun leave(screen: AudioPlayActivity) {
        // Leaves through the toolbar's back button, which is where the rate prompt is hooked.
        screen.findViewById<View>(R.id.toolbar_iv_back).performClick()
        idle()
    }

    @Test
    fun leavingShowsTheRatePromptOncePerRun() {
        val first = open()
        leave(first)
        // The first exit of a run shows the rate prompt and holds the screen open until the prompt
        // is dismissed.
        val prompt = dialog<BusyDialog>(first)!!
        assertFalse(first.isFinishing)
        prompt.click(R.id.tv_cancel)
        assertTrue(first.isFinishing)

        val second = open()
        leave(second)
        // Within the same run, RatePrompt.shown stays set, so the second exit finishes at once
        // with no prompt.
        assertNull(dialog<BusyDialog>(second))
        assertTrue(second.isFinishing)
    }

    @Test
    fun afterRatingThePromptNeverShowsAgain() {
        val first = open()
        leave(first)
        dialog<BusyDialog>(first)!!.click(R.id.tv_rate)
        // Rating opens the app's store page, addressed by its package name.
        assertEquals("market://details?id=" + app.packageName, shadowOf(first).nextStartedActivity.dataString)

        RatePrompt.shown = false // the app runs again
        val second = open()
        leave(second)
        // The flag was reset above, yet no prompt shows, so having rated must be remembered
        // somewhere other than RatePrompt.shown.
        assertNull(dialog<BusyDialog>(second))
        assertTrue(second.isFinishing)
    }
}
