/*
 * Starts the picker in audio mode through MediaPicker.start from a bare FragmentActivity. Whatever
 * the picker hands back is stored in picked. Each test waits for the three audio rows, which come
 * from the background query, before clicking rows, tapping Done, typing a search or choosing a
 * folder. The tests then check the list contents and what reached the callback.
 */
package com.obvivio.bravevel.picker

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.picker.BaseRecyclerAdapter
import app.picker.ui.MediaPickerFragment
import app.picker2.MediaPicker
import com.garrenia.picker.R
import com.garrenia.picker.model.LocalMedia
import com.garrenia.picker.ui.PickerSelectorActivity
import com.obvivio.bravevel.model.TypeMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
class MediaPickerTest {

    /**
     * Stays null until the picker delivers a result. JUnit makes a new instance for each test, so
     * no value carries over.
     */
    private var picked: List<LocalMedia>? = null

    @Before
    fun setUp() {
        TestMedia.install()
        TestMedia.add("Music", "bird song.mp3", 100)
        TestMedia.add("Music", "rain.mp3", 200)
        TestMedia.add("Download", "talk.mp3", 300)
        TestMedia.add("Movies", "clip.mp4", 400)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
    }

    /** Starts the picker from a plain activity, as the home screen does. */
    private fun openPicker(maxNum: Int): PickerSelectorActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // maxNum caps how many rows can be picked: the tests use 1 for a single pick and 10 for
        // several.
        MediaPicker.start(host, TypeMedia.AUDIO, maxNum) { picked = it }
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(PickerSelectorActivity::class.java, intent).setup().get()
    }

    private fun names(list: RecyclerView) = TestMedia.rows(list).map { it.findViewById<TextView>(R.id.tv_name).text.toString() }

    private fun listView(activity: PickerSelectorActivity) = activity.findViewById<RecyclerView>(R.id.recycler_view)

    /** A finger's tap: down and up on the view, so that a disabled view takes it and does nothing. */
    private fun tap(view: View) {
        // The up event is stamped 50 ms after the down, as in a short press, and idling afterwards
        // runs anything the tap posted.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listsTheAudioFilesAndDoneHandsOnlyAPickedOneToOnResult() {
        val activity = openPicker(1)
        val list = listView(activity)
        TestMedia.waitUntil { list.adapter!!.itemCount == 3 }
        // Sorted newest first by date added (300, 200, 100). clip.mp4 is left out because the
        // picker was opened for audio.
        assertEquals(listOf("talk.mp3", "rain.mp3", "bird song.mp3"), names(list))
        val done = activity.findViewById<TextView>(R.id.tv_complete)

        // With nothing picked, Done neither calls the callback nor closes the picker.
        tap(done)
        assertNull(picked)
        assertFalse(activity.isFinishing)

        // Row 1 is rain.mp3. The path check below shows that its file path reaches the callback.
        TestMedia.rows(list)[1].performClick()
        tap(done)

        assertEquals(1, picked!!.size)
        assertEquals(java.io.File(TestMedia.root, "Music/rain.mp3").path, picked!![0].path)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun multiSelectHandsOnTheList() {
        val activity = openPicker(10)
        val list = listView(activity)
        TestMedia.waitUntil { list.adapter!!.itemCount == 3 }
        TestMedia.rows(list)[2].performClick()
        TestMedia.rows(list)[0].performClick()
        activity.findViewById<TextView>(R.id.tv_complete).performClick()
        // The result follows the order of picking, row 2 (bird song) then row 0 (talk), not the
        // order of the list.
        assertEquals(listOf("bird song.mp3", "talk.mp3"), picked!!.map { it.fileName })
    }

    @Test
    fun searchesByNameAndSwitchesFolders() {
        val activity = openPicker(1)
        val list = listView(activity)
        TestMedia.waitUntil { list.adapter!!.itemCount == 3 }

        // Setting the text triggers the search: the upper-case query matches the lower-case name,
        // and clearing the field brings back all three rows.
        activity.findViewById<TextView>(R.id.et_search).text = "BIRD"
        TestMedia.waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("bird song.mp3"), names(list))
        activity.findViewById<TextView>(R.id.et_search).text = ""
        TestMedia.waitUntil { list.adapter!!.itemCount == 3 }

        activity.findViewById<TextView>(R.id.toolbar_tv_title).performClick()
        val fragment = activity.supportFragmentManager.findFragmentByTag(MediaPickerFragment.TAG) as MediaPickerFragment
        // Tapping the title shows the folder popup, which the fragment holds in folderPopup.
        val popup = fragment.folderPopup!!
        assertTrue(popup.isShowing)
        val folders = popup.contentView.findViewById<RecyclerView>(R.id.recycler_view)
        // The position is looked up in the adapter's data, so the test does not depend on the
        // popup's folder order.
        val download = popup.folderAdapter.dataList.indexOfFirst { it.folderName == "Download" }
        TestMedia.rows(folders)[download].performClick()
        TestMedia.waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("talk.mp3"), names(list))
        assertEquals("Download", activity.findViewById<TextView>(R.id.toolbar_tv_title).text.toString())
    }

    @Test
    fun loadingMoreShowsTheLastShortPage() {
        // 60 more rows: a first page of 60, then a last page of 3.
        for (i in 1..60) RuntimeEnvironment.getApplication().contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply {
                // Only store rows are inserted here, with no files on disk. Their date_added
                // values of 1..60 are older than setUp's, so they sort after the original three,
                // giving 63 rows in all.
                put(MediaStore.MediaColumns.DATA, java.io.File(TestMedia.root, "Music/old$i.mp3").path)
                put(MediaStore.MediaColumns.DISPLAY_NAME, "old$i.mp3")
                put(MediaStore.MediaColumns.DATE_ADDED, i.toLong())
            })
        val list = listView(openPicker(1))
        // The first page is full at 60 of the 63 rows.
        TestMedia.waitUntil { list.adapter!!.itemCount == 60 }
        // What scrolling near the end calls.
        (list.adapter as BaseRecyclerAdapter<*>).loadMoreListener!!.invoke()
        TestMedia.waitUntil { list.adapter!!.itemCount == 63 }
    }
}
