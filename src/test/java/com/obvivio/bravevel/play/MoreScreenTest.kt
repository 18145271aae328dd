/*
 * Drives the More screen under Robolectric against a test MediaStore holding one song, whose
 * content Uri setUp looks up before it starts AudioMoreActivity with audio access granted. Every
 * test presses tiles through tap() and then reads the intents the screens record as started. Tool
 * tiles lead through a real picker activity to the tool screen. The silence tile waits for the
 * permission callback, and the two sister-app tiles either launch the installed app or offer a
 * download.
 */
package com.obvivio.bravevel.play

import android.Manifest
import android.content.ComponentName
import android.content.ContentUris
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.audio.util.PrefsUtil
import app.audio3.AudioMoreActivity
import app.editor.MessageDialog
import app.permission2.PermissionFragment
import com.garrenia.picker.ui.PickerSelectorActivity
import com.obvivio.bravevel.R
import com.obvivio.bravevel.picker.TestMedia
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.garrenia.picker.R as PR

/** The More screen (/audio/more): its tool tiles and the two sister apps. */
@RunWith(RobolectricTestRunner::class)
class MoreScreenTest {
    /**
     * A getter, so each use fetches the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var song: Uri
    private lateinit var more: AudioMoreActivity

    @Before
    fun setUp() {
        TestMedia.install()
        val file = TestMedia.add("Music", "song.mp3", 100)
        // Finds the song's row by its _data path and turns the row id into the content Uri the
        // tool screens are expected to receive; it relies on the row added just above being
        // present.
        song = app.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf("_id"), "_data=?", arrayOf(file.path), null)!!
            .use { it.moveToFirst(); ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, it.getLong(0)) }
        // Granted before the activity is built, so the screen starts with audio access; the
        // silence test revokes it afterwards.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        more = Robolectric.buildActivity(AudioMoreActivity::class.java).setup().get()
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due; with 0 it runs
     * only what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun tap(id: Int) {
        idle(1000) // past the picker's repeated-tap guard
        more.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun eachToolTileOpensItsScreenWithThePickedFile() {
        val tiles = mapOf(R.id.tvAudioFormat to "AudioFormatActivity", R.id.tvAudioCompressor to "AudioCompressorActivity",
            R.id.tvAudioLoudnessNormalization to "LoudnessNormalizationActivity", R.id.tvAudioVoiceChanger to "VoiceChangerActivity",
            R.id.tvAudioEcho to "AudioEchoActivity", R.id.tvAudioReverse to "ReverseActivity", R.id.tvAudioChorus to "AudioChorusActivity",
            R.id.tvAudioMuteSection to "MuteSectionActivity", R.id.tvAudioLabel to "AudioLabelActivity")
        // All tiles share one activity; each nextStartedActivity call consumes that intent, so the
        // next pass only sees the intents its own tap produced.
        for ((tile, screen) in tiles) {
            tap(tile)
            // The intent the tile started is used to build a real picker, so its list and its
            // complete button run as they would on a device.
            val picker = Robolectric.buildActivity(PickerSelectorActivity::class.java, shadowOf(more).nextStartedActivity).setup().get()
            val list = picker.findViewById<RecyclerView>(PR.id.recycler_view)
            // setUp added exactly one file, so the list is complete once it shows one row.
            TestMedia.waitUntil { list.adapter!!.itemCount == 1 }
            TestMedia.rows(list)[0].performClick()
            picker.findViewById<View>(PR.id.tv_complete).performClick()

            // Read from the application-wide record of started activities, because the tool screen
            // is started after the picker's complete button.
            val opened = shadowOf(app).nextStartedActivity
            // The screen name is passed as the assertion message, so a failure names the tile that
            // failed.
            assertEquals(screen, "app.audio3.$screen", opened.component!!.className)
            assertEquals(screen, listOf(song), opened.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
        }
    }

    @Test
    fun theSilenceScreenOpensOnceAudioAccessIsGranted() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        tap(R.id.tvAudioEmpty)
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).nextStartedActivity.action)
        // Only the permission request was started; the silence screen must not have opened yet.
        assertNull(shadowOf(app).nextStartedActivity)

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        // single() fails when there is no PermissionFragment or more than one.
        val request = more.supportFragmentManager.fragments.filterIsInstance<PermissionFragment>().single()
        // The grant is handed straight to the fragment's callback, since nothing answers the
        // request in the test.
        request.onRequestPermissionsResult(1001, arrayOf(Manifest.permission.READ_MEDIA_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("app.audio3.AudioEmptyActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSisterAppOpensWhenInstalledElseItsDownloadLinkIsOffered() {
        // Registering a launcher activity for this package makes the package manager resolve it,
        // so the screen treats the app as installed.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.obvivio.videoeditor")
        shadowOf(app.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.obvivio.videoeditor"; name = "com.obvivio.videoeditor.Main" }
        })
        // The second app has no launcher registered, so only this stored settings JSON gives the
        // screen an address to offer.
        PrefsUtil.putString("key_setting_model", """{"vocalsEditor":"https://example.invalid/vocals"}""")

        tap(R.id.tvVideoEditor)
        assertEquals(ComponentName("com.obvivio.videoeditor", "com.obvivio.videoeditor.Main"), shadowOf(more).nextStartedActivity.component)

        tap(R.id.tvVocalsEditor)
        // No activity is started for an app that isn't installed; a MessageDialog is shown
        // instead.
        assertNull(shadowOf(more).nextStartedActivity)
        val offer = more.supportFragmentManager.fragments.filterIsInstance<MessageDialog>().single()
        // Confirming the offer must open the stored address with ACTION_VIEW.
        offer.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        val download = shadowOf(more).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("https://example.invalid/vocals", download.dataString)
    }
}
