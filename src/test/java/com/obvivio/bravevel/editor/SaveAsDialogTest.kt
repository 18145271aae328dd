/*
 * Drives EditNameDialog inside a themed Robolectric activity. show attaches the dialog with a
 * result listener that copies the chosen path into saved, idles the main looper so the fragment's
 * view exists, and binds that view. Each test then edits the name field and clicks confirm. The
 * first test checks the composed path, the save counter in preferences and the dialog's removal;
 * the second checks that a blank name leaves saved null and the dialog still added.
 */
package com.obvivio.bravevel.editor

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.audio.util.PrefsUtil
import app.audio.util.StorageUtils
import app.base.App
import app.editor.AudioTask
import app.editor.EditNameDialog
import com.obvivio.bravevel.R
import com.obvivio.bravevel.databinding.DialogEditNameBinding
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
import java.io.File

/** The "save as" dialog behind every save button: name, folder and format reach the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveAsDialogTest {
    /**
     * Null until the dialog's result listener fires. JUnit makes a new instance per test method,
     * so it starts null in each test.
     */
    private var saved: String? = null

    @Before
    fun app() {
        // Set before any dialog is shown, so code that reads App.instance gets the test's
        // application.
        App.instance = RuntimeEnvironment.getApplication()
    }

    private fun show(path: String): Pair<EditNameDialog, DialogEditNameBinding> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup creates its views, so the dialog inflates
        // under the app's theme.
        controller.get().setTheme(R.style.Theme_EditBook)
        val dialog = EditNameDialog(path, "my mix").apply {
            resultListener = AudioTask.ResultListener { saved = it }
        }
        dialog.show(controller.setup().get().supportFragmentManager)
        // Runs the pending fragment transaction from show; without it requireView would throw,
        // because the view does not exist yet.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog to DialogEditNameBinding.bind(dialog.requireView())
    }

    @Test
    fun confirmHandsTheChosenNameFolderAndFormatToTheCaller() {
        val (dialog, binding) = show("/sdcard/Download/song.mp3")
        // The name is prefilled from the source's base name and the second constructor argument,
        // whose space became an underscore; only this prefix is checked.
        assertTrue(binding.etFileName.text.toString().startsWith("song_my_mix_"))
        assertEquals(3, binding.rgMimeType.childCount)

        binding.etFileName.setText("take one")
        binding.rgMimeType.check(1)
        binding.tvConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The space in the typed name became an underscore, the radio button with id 1 chose .wav,
        // and the folder is the music directory rather than the source's Download folder.
        assertEquals(StorageUtils.getMusicDirectory() + File.separator + "take_one.wav", saved)
        // A confirmed save raises key_save_times from its default of 0 to 1.
        assertEquals(1, PrefsUtil.getPreferences().getInt("key_save_times", 0))
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aBlankNameSavesNothing() {
        val (dialog, binding) = show("/sdcard/Download/song.mp3")
        binding.etFileName.setText("  ")
        binding.tvConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A whitespace-only name counts as blank: no result reaches the listener and the dialog
        // stays open.
        assertNull(saved)
        assertTrue(dialog.isAdded)
    }
}
