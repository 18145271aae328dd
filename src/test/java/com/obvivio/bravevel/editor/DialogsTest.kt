/*
 * Robolectric tests that show each app dialog inside a bare AppCompatActivity and check what its
 * buttons do: whether the listener or callback handed in fires, with what value, and whether the
 * dialog is then dismissed. host builds the activity with the app theme, and showIn shows a dialog
 * and runs the main looper so the dialog's view exists before it is looked up. Each test runs with
 * a plain Application, so the update test sets App.instance to it before building its dialogs.
 */
package com.obvivio.bravevel.editor

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.editor.AudioTask
import app.editor.DurationPickerDialog
import app.editor.MessageDialog
import app.editor.UpdateDialog
import app.base.App
import com.obvivio.bravevel.model.UpdateModel
import org.robolectric.RuntimeEnvironment
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.DialogUpdateBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's dialogs shown from a plain activity: their buttons reach what the caller hands in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogsTest {
    private fun host(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup creates it, so the dialog layouts are
        // inflated against the app's theme.
        controller.get().setTheme(R.style.Theme_EditBook)
        return controller.setup().get()
    }

    private fun <T : AudioTask> showIn(activity: AppCompatActivity, dialog: T): View {
        dialog.show(activity.supportFragmentManager)
        // Showing the dialog only queues it; idling the main looper lets it attach and build its
        // view, and requireView would throw before that.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.requireView()
    }

    @Test
    fun messageDialogConfirmDismissesThenNotifiesTheCaller() {
        val results = ArrayList<String?>()
        val dialog = MessageDialog("Leave this page?").apply {
            resultListener = AudioTask.ResultListener { results.add(it) }
        }
        val view = showIn(host(), dialog)
        assertEquals("Leave this page?", view.findViewById<TextView>(R.id.tv_desc).text.toString())

        view.findViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, results.size)
        // Confirm reports exactly one result, and that result is null.
        assertNull(results[0])
        assertFalse(dialog.isAdded)
    }

    @Test
    fun messageDialogCancelOnlyDismisses() {
        val results = ArrayList<String?>()
        val dialog = MessageDialog("Discard edits?", "Go").apply {
            resultListener = AudioTask.ResultListener { results.add(it) }
        }
        val view = showIn(host(), dialog)
        assertEquals("Go", view.findViewById<TextView>(R.id.tv_confirm).text.toString())

        view.findViewById<View>(R.id.tv_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Cancel dismisses without calling the listener at all.
        assertEquals(0, results.size)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun durationPickerReturnsTheTimeItWasOpenedWith() {
        var picked = -1L
        // 3725480 ms is 1 h 2 min 5.48 s; confirming without touching the picker must hand back
        // that same value.
        val dialog = DurationPickerDialog(3725480L, 10, true).apply { onDurationChanged = { picked = it } }
        val view = showIn(host(), dialog)

        view.findViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3725480L, picked)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun updateDialogIsForcedBelowADottedMinimumVersion() {
        App.instance = RuntimeEnvironment.getApplication()
        val activity = host()
        var updates = 0
        // With both versions at 1.10.0 the dialog is forced: no ignore button and not cancelable.
        // The second dialog, at 1.0.0, is optional.
        val forced = UpdateDialog(UpdateModel("1.10.0", "1.10.0", null, "new")).apply {
            resultListener = AudioTask.ResultListener { updates++ }
        }
        val view = DialogUpdateBinding.bind(showIn(activity, forced))
        assertEquals(View.GONE, view.tvIgnore.visibility)
        assertFalse(forced.isCancelable)
        // The update button reports to the listener once.
        view.tvUpdate.performClick()
        assertEquals(1, updates)

        val optional = UpdateDialog(UpdateModel("1.10.0", "1.0.0", null, "new"))
        assertEquals(View.VISIBLE, DialogUpdateBinding.bind(showIn(activity, optional)).tvIgnore.visibility)
        assertTrue(optional.isCancelable)
    }
}
