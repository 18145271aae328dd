/*
 * Calls MediaLoader directly, without any screen, over three mp3 files in two folders and one mp4.
 * A callback records the file names of each result and its hasMore flag as one entry in pages.
 * Results arrive asynchronously, so after each request the test waits until pages has grown by
 * one, and the entries are checked in request order.
 */
package com.obvivio.bravevel.picker

import android.app.Application
import app.picker.callback.OnQueryMediaResultCallback
import app.picker.config.PictureSelectionConfig
import app.picker.loader.MediaLoader
import com.garrenia.picker.model.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaLoaderTest {

    @Before
    fun setUp() {
        TestMedia.install()
        TestMedia.add("Music", "bird song.mp3", 100)
        TestMedia.add("Music", "rain.mp3", 200)
        TestMedia.add("Download", "talk.mp3", 300)
        TestMedia.add("Movies", "clip.mp4", 400)
    }

    @Test
    fun pagesByFolderSearchesByNameAndPutsTheAllFolderFirst() {
        // The asserted pages hold only the three mp3 files and never clip.mp4.
        val config = PictureSelectionConfig().apply { chooseMode = 3 }
        val loader = MediaLoader(RuntimeEnvironment.getApplication(), config)
        val pages = ArrayList<Pair<List<String>, Boolean>>()
        val collect = object : OnQueryMediaResultCallback() {
            override fun onComplete(result: ArrayList<LocalMedia>, hasMore: Boolean) {
                pages.add(result.map { it.fileName } to hasMore)
            }
        }
        // Folder -1 is the all-folder id asserted below. Page 1 with a size of 2 holds the two
        // newest rows, talk (300) and rain (200). Page 2 holds only bird song (100), so hasMore
        // becomes false.
        loader.loadPageMedia(-1, 1, 2, collect)
        TestMedia.waitUntil { pages.size == 1 }
        loader.loadPageMedia(-1, 2, 2, collect)
        TestMedia.waitUntil { pages.size == 2 }
        assertEquals(listOf("talk.mp3", "rain.mp3") to true, pages[0])
        assertEquals(listOf("bird song.mp3") to false, pages[1])
        // The upper-case query still finds "bird song.mp3", so the search ignores case.
        loader.searchMedia("BIRD", collect)
        TestMedia.waitUntil { pages.size == 3 }
        assertEquals(listOf("bird song.mp3") to false, pages[2])

        val folders = loader.loadAllFolders()
        // The all-folder comes first with bucket id -1 and all 3 audio files. The rest follow as
        // Download then Music, with their counts, and no folder for the mp4.
        assertEquals(-1L to 3, folders[0].bucketId to folders[0].imageNum)
        assertEquals(listOf("Download" to 1, "Music" to 2), folders.drop(1).map { it.folderName to it.imageNum })
    }
}
