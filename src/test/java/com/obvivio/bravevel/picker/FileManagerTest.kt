/*
 * Exercises the picker's file manager screen over one song (added at 100) and one clip (added at
 * 200) in the fake MediaStore. setUp opens the screen through MediaPicker.openFileManager from a
 * bare host activity and waits for both rows. menu() opens a row's menu and taps an entry.
 * dialog() returns the view of the newest live CommonDialog, which lets each test reach the rename
 * or delete dialog that follows.
 */
package com.obvivio.bravevel.picker

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.picker2.MediaPicker
import com.garrenia.picker.R
import com.garrenia.picker.ui.PickerFileManagerActivity
import com.garrenia.picker.ui.PickerVideoPlayerActivity
import dialogs.CommonDialog
import java.io.File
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileManagerTest {

    private lateinit var song: File
    private lateinit var activity: PickerFileManagerActivity
    private lateinit var list: RecyclerView

    @Before
    fun setUp() {
        TestMedia.install()
        song = TestMedia.add("Music/EditBook", "song.mp3", 100)
        TestMedia.add("Movies/EditBook", "clip.mp4", 200)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MediaPicker.openFileManager(host)
        activity = Robolectric.buildActivity(PickerFileManagerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        list = activity.findViewById(R.id.recycler_view)
        // Rows arrive from a background query, so the tests start only once both are listed.
        TestMedia.waitUntil { list.adapter!!.itemCount == 2 }
    }

    private fun names() = TestMedia.rows(list).map { it.findViewById<TextView>(R.id.tv_name).text.toString() }

    /** Opens the menu of the row showing name and taps one of its entries; returns the dialog that follows. */
    private fun menu(name: String, entry: Int): View? {
        // The row is found by its name in the current order, so the helper still works after a
        // rename moves rows. An unknown name gives index -1, and the lookup throws.
        TestMedia.rows(list)[names().indexOf(name)].findViewById<View>(R.id.iv_menu).performClick()
        TestMedia.waitUntil { dialog() != null }
        dialog()!!.findViewById<View>(entry).performClick()
        // A condition that is already true runs exactly one 20 ms round of the main looper, so a
        // dialog shown after the tap is attached before dialog() looks for it.
        TestMedia.waitUntil { true }
        return dialog()
    }

    private fun dialog(): View? = activity.supportFragmentManager.fragments
        .filterIsInstance<CommonDialog>().lastOrNull { it.isAdded && !it.isRemoving }?.view

    @Test
    fun listsAudioAndVideoFilterableByTypeAndPlaysARow() {
        // Newest first: clip.mp4 (200) comes before song.mp3 (100).
        assertEquals(listOf("clip.mp4", "song.mp3"), names())
        TestMedia.rows(list)[1].performClick()
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(PickerVideoPlayerActivity::class.java.name, play.component!!.className)
        // Audio rows open the same player activity as video rows, with the file's path in the
        // "path" extra.
        assertEquals(song.path, play.getStringExtra("path"))

        activity.findViewById<View>(R.id.rb_all_audio).performClick()
        TestMedia.waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("song.mp3"), names())
    }

    @Test
    fun renamesAFileKeepingItsSuffix() {
        val rename = menu("song.mp3", R.id.tv_rename)!!
        // The name field is filled without the ".mp3" suffix, and confirming adds it back, so
        // "tune" becomes tune.mp3.
        assertEquals("song", rename.findViewById<EditText>(R.id.et_name).text.toString())
        rename.findViewById<EditText>(R.id.et_name).setText("tune")
        rename.findViewById<View>(R.id.tv_confirm).performClick()

        val renamed = File(song.parentFile, "tune.mp3")
        assertFalse(song.exists())
        // A non-zero length shows that the song's content moved with it, not that an empty file
        // was created.
        assertTrue(renamed.length() > 0)
        TestMedia.waitUntil { true }
        assertEquals(listOf("clip.mp4", "tune.mp3"), names())
    }

    @Test
    fun deletesAFileAfterConfirming() {
        val confirm = menu("song.mp3", R.id.tv_delete)!!
        confirm.findViewById<View>(R.id.tv_confirm).performClick()
        assertFalse(song.exists())
        assertEquals(listOf("clip.mp4"), names())
    }

    @Test
    fun sharesAFileGrantingReadAccess() {
        menu("song.mp3", R.id.tv_share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file is shared through a FileProvider Uri under the app's provider authority, with
        // the file name as its last segment. The flag lets the receiving app read that Uri.
        assertEquals("com.obvivio.bravevel.provider", uri.authority)
        assertEquals("song.mp3", uri.lastPathSegment)
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
