/*
 * Runs the app's update check and settings fetch against a local AppServer that serves the files
 * each test writes into a TemporaryFolder. startServer points ApiClient.HOST_PROPERTY at the
 * server and keeps the old value, which stopServer restores. Each test writes JSON with serve or
 * serveVersion before calling check() or AppSettingFetcher. Stopping the server in the middle of a
 * test makes the second call fall back to what the first one cached.
 */
package com.obvivio.bravevel.update

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.audio.util.AppSettingFetcher
import app.audio.util.PrefsUtil
import app.editor.UpdateDialog
import app.network.ApiClient
import app.picker2.CheckAppVersionTask
import bravevel.server.AppServer
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.DialogUpdateBinding
import com.obvivio.bravevel.model.SettingModel
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The app's own update check and settings fetch against the replacement server (stubs/bravevel/server), which
 * serves the files each test writes; bravevel.api.host points the app's client at it.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    /**
     * The rule creates the root folder before startServer runs and deletes it after the test.
     */
    @get:Rule val files = TemporaryFolder()
    private lateinit var server: AppServer
    private var host: String? = null

    @Before fun startServer() {
        // Port 0 lets the system pick any free port, so url() must be read from the server and not
        // assumed.
        server = AppServer.start(files.root, 0)
        // setProperty returns the property's previous value, which is kept here for stopServer.
        host = System.setProperty(ApiClient.HOST_PROPERTY, server.url())
    }

    @After fun stopServer() {
        server.stop()
        // setProperty rejects a null value, so when nothing was set before, a fixed loopback
        // address is put back instead.
        System.setProperty(ApiClient.HOST_PROPERTY, host ?: "http://127.0.0.1:9")
    }

    /**
     * Parent folders are created so nested paths work, e.g. app/version.json, which the server
     * returns for GET /app/version.
     */
    private fun serve(path: String, json: String) = File(files.root, path).apply { parentFile!!.mkdirs() }.writeText(json)

    private fun serveVersion(newVersion: String, description: String) {
        File(files.root, "editbook.apk").writeText("apk")
        // The first installer url answers 404 and the second exists, so the test expects the
        // dialog to open the one that answers.
        serve("app/version.json", """{"code":1000,"msg":"ok","data":{"newVersion":"$newVersion","minVersion":"1",
            "apkUrlList":["${server.url()}/missing.apk","${server.url()}/editbook.apk"],"description":"$description"}}""")
    }

    /** Runs the check as MainActivity does on start; returns the update dialog it shows, if any. */
    private fun check(): Pair<AppCompatActivity, UpdateDialog?> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() so it is in place when onCreate inflates the AppCompat
        // views.
        controller.get().setTheme(R.style.Theme_EditBook)
        val activity = controller.setup().get()
        // runBlocking holds the test until the check finishes, and the idle below then commits any
        // dialog it showed.
        runBlocking { with(CheckAppVersionTask(activity, false)) { run() } }
        shadowOf(Looper.getMainLooper()).idle()
        // firstOrNull yields null when the check showed no update dialog.
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<UpdateDialog>().firstOrNull()
    }

    @Test
    fun aNewerServedVersionShowsTheUpdateDialogWhoseButtonOpensTheInstallerThatAnswers() {
        serveVersion("2", "Faster saving")
        val (activity, dialog) = check()
        assertEquals("Faster saving", dialog!!.updateModel.description)
        DialogUpdateBinding.bind(dialog.requireView()).tvUpdate.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("${server.url()}/editbook.apk", opened.dataString)
    }

    @Test
    fun theInstalledVersionServedShowsNoDialog() {
        serveVersion("1", "Same")
        // The served version "1" matches the installed one, so no dialog is expected.
        assertNull(check().second)
    }

    @Test
    fun withTheServerStoppedTheCheckFallsBackToTheCachedModel() {
        serveVersion("2", "Cached news")
        check()
        server.stop()
        // The first check stored the model; with the server stopped, the dialog can only come from
        // that stored copy.
        assertEquals("Cached news", check().second!!.updateModel.description)
    }

    @Test
    fun theSettingsFetchStoresTheServedModelAndFallsBackToItWhenTheServerIsGone() {
        serve("app/setting.json", """{"code":1000,"msg":"ok","data":{"isShowPayDialog":false,"limitSaveTimes":5}}""")
        var fetched: SettingModel? = null
        runBlocking { AppSettingFetcher { fetched = it } }
        assertEquals(SettingModel(isShowPayDialog = false, limitSaveTimes = 5), fetched)
        // The fetch must have saved the model as Gson JSON under key_setting_model; the "" default
        // would parse to null and fail the comparison.
        val stored = Gson().fromJson(PrefsUtil.getString("key_setting_model", ""), SettingModel::class.java)
        assertEquals(fetched, stored)

        server.stop()
        // With the server gone, the callback must still be called, this time with the stored
        // model.
        runBlocking { AppSettingFetcher { fetched = it } }
        assertEquals(stored, fetched)
        assertEquals(5, fetched!!.limitSaveTimes)
    }
}
