/*
 * Drives the settings screen under Robolectric by building MineActivity, idling the main looper
 * and clicking the real rows of its MineFragment view. Each click that starts a page is read back
 * with next(), and start() builds the activity that intent names so the test can inspect the
 * opened page. Screens that no row opens are reached through ShareNavigator routes and handled the
 * same way. The chosen locale lives in static AppLocale fields that survive between tests.
 * forgetTheLocale clears them after each test and also stands in for the memory lost in a
 * simulated restart.
 */
package com.obvivio.bravevel.settings

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.audio.util.PrefsUtil
import app.audio3.AboutUsActivity
import app.audio3.FeedbackActivity
import app.audio3.HomeActivity
import app.audio3.MineActivity
import app.audio3.TestActivity
import app.audio3.WechatPayActivity
import app.base.App
import app.base.BindingActivity
import app.editor.SingleSelectDialog
import app.home.MineFragment
import app.locale.AppLocale
import app.locale2.LocaleManager
import app.picker2.ShareNavigator
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.ActivityAboutUsBinding
import com.obvivio.bravevel.databinding.ActivityHomeBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Locale

/** The settings screen (/app/mine): each row through a real click, and the pages it opens by their routes. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Queued main-looper work, such as fragment transactions, dialogs and posted clicks, runs only
     * when this is called, so tests call it after every step that posts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the activity an intent the app sent names, as Android would. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> start(intent: Intent): T {
        // The intent must be explicit: an implicit one such as the share or rate intent has no
        // component and fails here, which is why those are only inspected.
        val type = Class.forName(intent.component!!.className) as Class<T>
        // setup() drives the activity through create, start and resume before the looper is idled.
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /**
     * Each call removes and returns the oldest recorded start, or null when none is left, so every
     * click is read exactly once.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    private fun settings(): Pair<ActivityController<MineActivity>, View> {
        val controller = Robolectric.buildActivity(MineActivity::class.java).setup()
        idle()
        val screen = controller.get()
        // The cast fails the test if anything other than MineFragment sits in R.id.llContent.
        return controller to (screen.supportFragmentManager.findFragmentById(R.id.llContent) as MineFragment).requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Without this reset, a language picked in one test would carry into the next.
     */
    @After fun forgetTheLocale() {
        AppLocale.fallbackLocale = Locale.ROOT
        AppLocale.currentLocale = Locale.ROOT
    }

    @Test
    fun pickingALanguageReTextsTheScreenAndHoldsAfterARestart() {
        val (controller, rows) = settings()
        val screen = controller.get()
        assertEquals("Share the app", rows.text(R.id.tv_share_the_app))
        rows.findViewById<View>(R.id.rl_language).performClick()
        idle()
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.llContent) as MineFragment
        // single() fails if the click opened no dialog or more than one.
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<SingleSelectDialog>().single()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // A RecyclerView binds no view holders until it is measured and laid out; a 1000px exact
        // width with unspecified height lays out every row, so the holder lookup below finds the
        // French row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1000, list.measuredHeight)
        // If "Français" is missing, indexOf gives -1, the holder is null and the !! fails.
        list.findViewHolderForAdapterPosition(dialog.items.indexOf("Français"))!!.itemView.performClick()
        idle()

        fun assertFrench(screen: MineActivity, rows: View) {
            assertEquals("Partager l'application", rows.text(R.id.tv_share_the_app))
            assertEquals("Français", rows.text(R.id.tvLanguage))
            assertEquals("Paramètres", screen.titleView!!.text.toString())
        }
        assertFrench(screen, rows)
        controller.pause().resume() // back from another page: the screen re-texts itself, the set texts stay
        assertFrench(screen, rows)

        // A restart: the process's memory is gone, the App starts again, then the settings screen.
        forgetTheLocale()
        // With the static locale cleared, French can only come back here from what the app stored
        // when the language was picked.
        app.onCreate()
        val (again, againRows) = settings()
        assertFrench(again.get(), againRows)
    }

    @Test
    fun aboutShowsTheVersionName() {
        val (_, rows) = settings()
        // The same version name appears as "v1.0.0" on the row and as "Version 1.0.0" on the about
        // page.
        assertEquals("v1.0.0", rows.text(R.id.tvVersion))
        rows.findViewById<View>(R.id.tv_about_us).performClick()
        val about = start<AboutUsActivity>(next())
        assertEquals("Version 1.0.0", (about.binding as ActivityAboutUsBinding).tvVersion.text.toString())
    }

    @Test
    fun privacyAndAgreementOpenTheirPagesFromTheAppsAssets() {
        val (_, rows) = settings()
        for ((row, page) in listOf(R.id.tv_privacy_policy to "privacy.html", R.id.tv_user_agreement to "protocol.html")) {
            rows.findViewById<View>(row).performClick()
            // The star type lets both the privacy and the agreement page be built, whatever
            // concrete activity class each intent names.
            val web = start<BindingActivity<*>>(next())
            val url = shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl
            assertEquals("file:///android_asset/$page", url)
            // Also checks that the asset the page loads exists in the APK and holds HTML.
            assertTrue(app.assets.open(page).bufferedReader().readText().contains("<title>"))
        }
    }

    @Test
    fun shareRateDisclaimerAndLogRowsHandTheirJobOn() {
        val (_, rows) = settings()
        rows.findViewById<View>(R.id.tv_share_the_app).performClick()
        val share = next()
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only the end is checked, so the share text may have any wording before the store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.obvivio.bravevel"))

        rows.findViewById<View>(R.id.tv_rate_the_app).performClick()
        assertEquals("market://details?id=com.obvivio.bravevel", next().dataString)

        rows.findViewById<View>(R.id.tv_disclaimer).performClick()
        assertEquals("Disclaimer", start<BindingActivity<*>>(next()).titleView!!.text.toString())

        rows.findViewById<View>(R.id.tv_share_log).performClick()
        var chooser: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        // The chooser can appear only after later main-looper work, so the loop idles and polls
        // until an activity is started or 10 seconds of wall time pass.
        while (chooser == null && System.currentTimeMillis() < deadline) { idle(); chooser = shadowOf(app).nextStartedActivity }
        // The chooser wraps the actual send intent in EXTRA_INTENT, and that inner intent is the
        // one checked.
        @Suppress("DEPRECATION") val log = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, log.action)
        assertTrue(log.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().endsWith("log.txt"))
    }

    @Test
    fun feedbackCopiesTheContact() {
        ShareNavigator.navigate(null, "/app/feedback")
        val feedback = start<FeedbackActivity>(next())
        feedback.findViewById<View>(R.id.tvCopyEmail).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard's first item must equal the contact address exactly, and a toast must
        // confirm the copy.
        assertEquals("support@feedback.example", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theScreensNothingOpensStillOpenByTheirRoutes() {
        ShareNavigator.navigate(null, "/app/home")
        val home = start<HomeActivity>(next())
        val tabs = (home.binding as ActivityHomeBinding).tabLayout
        assertEquals(listOf("Home", "Me"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The developer page's language buttons (its toolbar listeners and ClickHandler kind 22).
        ShareNavigator.navigate(null, "/app/test")
        val dev = start<TestActivity>(next())
        dev.findViewById<View>(R.id.tvChinese).performClick()
        assertEquals(Locale.CHINESE, LocaleManager.locale)
        dev.findViewById<View>(R.id.tvEnglish).performClick()
        assertEquals(Locale.ENGLISH, LocaleManager.locale)

        // The pay page shoots itself into Pictures and opens the payment app's scanner; here that app is absent,
        // so nothing opens and no payment time is kept.
        ShareNavigator.navigate(null, "/app/wechatPay")
        val pay = start<WechatPayActivity>(next())
        pay.findViewById<View>(R.id.tvOpen).performClick()
        // The !! requires the Pictures/EditBook folder to exist, and single() requires exactly one
        // screenshot in it.
        val shots = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "EditBook").listFiles()!!
        assertTrue(shots.single().name.endsWith(".png"))
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(PrefsUtil.getPreferences().contains("key_time_pay"))
    }
}
