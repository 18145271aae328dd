/*
 * Uses Robolectric to drive the real launch path. Each test starts an AppServer from stub files
 * and points ApiClient's host property at it. It then opens the launcher intent's activity, checks
 * that the splash finished, and opens whatever the splash started, which must be MainActivity.
 * From the home fragment the tests tap buttons and check either the activity started or the route
 * ARouter logged. Native graphics mode lets show() draw the window into a real bitmap.
 */
package com.obvivio.bravevel

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.audio3.MainActivity
import app.audio3.MineActivity
import app.home.MainFragment
import app.home.MineFragment
import app.picker2.MediaPicker
import com.garrenia.picker.model.LocalMedia
import app.network.ApiClient
import bravevel.server.AppServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * The app's start as Android does it: the App, then the manifest's launcher activity, following its navigation to
 * the home screen. With -Dstart.show=true it also prints the screen and writes target/screenshots/home.png (the
 * README's start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    /**
     * Read anew on each use, since Robolectric creates a fresh application for every test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: AppServer
    private var host: String? = null

    /** The app's own version and settings server, replaced by stubs/bravevel/server serving its files there. */
    @Before fun startServer() {
        server = AppServer.start(File("stubs/bravevel/server"), 0)
        // setProperty returns the previous value, which host keeps for stopServer.
        host = System.setProperty(ApiClient.HOST_PROPERTY, server.url())
    }

    @After fun stopServer() {
        server.stop()
        // With no earlier value, a fixed local address is set rather than clearing the property.
        System.setProperty(ApiClient.HOST_PROPERTY, host ?: "http://127.0.0.1:9")
    }

    /** Starts the activity an intent the app sent names, as Android would. */
    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup runs create, start and resume. Idling the main looper then runs any work the
        // activity posted while starting, before the caller inspects it.
        return Robolectric.buildActivity(type, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Returns and removes the oldest recorded activity start, or null when none is left.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    private fun startHome(): MainActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = start(launcher)
        // A finishing splash shows it has handed over to the next screen.
        assertTrue(splash.isFinishing)
        return start(nextStarted()) as MainActivity
    }

    @Test
    fun startsFromTheLauncherToTheHomeScreenAndItsSettings() {
        val home = startHome()
        // The home screen's MainFragment sits in llContent; if it does not, the cast fails the
        // test.
        val main = home.supportFragmentManager.findFragmentById(R.id.llContent) as MainFragment
        val tools = main.requireView()
        assertEquals(View.VISIBLE, tools.findViewById<View>(R.id.tv_audio_cutter).visibility)
        if (System.getProperty("start.show") == "true") show(home)

        tools.findViewById<View>(R.id.iv_settings).performClick()
        val mine = start(nextStarted()) as MineActivity
        assertTrue(mine.supportFragmentManager.findFragmentById(R.id.llContent) is MineFragment)
    }

    @Test
    fun eachHomeButtonRequestsItsRoute() {
        val home = startHome()
        val tools = (home.supportFragmentManager.findFragmentById(R.id.llContent) as MainFragment).requireView()
        // These buttons navigate as soon as they are tapped.
        val direct = mapOf(R.id.tv_audio_record to "/audio/record", R.id.tv_audio_more to "/audio/more", R.id.iv_settings to "/app/mine")
        // These buttons first open the media picker, and navigation follows once a file is picked.
        val picked = mapOf(
            R.id.tv_audio_cutter to "/audio/seniorCut", R.id.tv_audio_mix to "/audio/mix",
            R.id.tv_audio_divider to "/audio/divider", R.id.tv_audio_speed_pitch to "/audio/speedPitch",
            R.id.tv_audio_splicer to "/audio/splicer", R.id.tv_audio_get to "/audio/get",
            R.id.tv_audio_fade_in_out to "/audio/fadeInOut", R.id.tv_audio_noise_reduction to "/audio/noiseReduction",
            R.id.tv_audio_equalizer to "/audio/equalizer", R.id.tv_audio_volume_normalization to "/audio/volumeNormalization",
            R.id.tv_audio_volume to "/audio/volume", R.id.tv_audio_video_editor to "/audio/videoEditor",
            R.id.tv_audio_play to "/audio/play",
        )
        val media = LocalMedia().apply {
            uri = Uri.fromFile(File("/sdcard/Music/a.mp3")); path = "/sdcard/Music/a.mp3"; realPath = path; fileName = "a.mp3"
        }
        for ((id, route) in direct + picked) {
            // Cleared so that the !! below proves this tap registered a new callback.
            MediaPicker.onPicked = null
            tools.findViewById<View>(id).performClick()
            if (id in picked) MediaPicker.onPicked!!.invoke(arrayListOf(media))
            // The route serves as the failure message, and the last ARouter log line must announce
            // navigation to it.
            assertTrue(route, ShadowLog.getLogsForTag("ARouter::").last().msg.startsWith("Navigation to [$route]"))
        }
        tools.findViewById<View>(R.id.tv_file_manager).performClick()
        // The file manager opens through a plain activity start, not through a route.
        assertEquals("com.garrenia.picker.ui.PickerFileManagerActivity", nextStarted().component!!.className)
    }

    private fun show(activity: FragmentActivity) {
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.name} with ${activity.supportFragmentManager.fragments.map { it.javaClass.name }}")
        fun texts(view: View) {
            // Hidden views and their children are left out of the printed texts.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
        }
        texts(root)
        // Uses the laid-out window size, and the bitmap captures whatever draw renders in native
        // graphics mode.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/home.png")
        // Creates target/screenshots when it is missing.
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
