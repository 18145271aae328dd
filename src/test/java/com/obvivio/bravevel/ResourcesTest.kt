/*
 * Uses Robolectric to check that layouts inflate through their generated view binding classes
 * under the app's themes. It also checks that resource ids some code uses as literal numbers stay
 * fixed.
 */
package com.obvivio.bravevel

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.obvivio.bravevel.databinding.ActivitySplashBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    @Test
    fun splashInflatesThroughItsBindingWithPinnedIds() {
        // Wrapping the application in the app theme lets the layout's themed attributes resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_EditBook)
        val binding = ActivitySplashBinding.inflate(LayoutInflater.from(context))
        assertEquals(R.id.ivLauncher, binding.ivLauncher.id)
        // ids the code writes as numbers keep their first-commit values (e.g. BusyDialog's 2131362595)
        assertEquals(2131558461, R.layout.activity_splash)
        assertEquals(2131362595, R.id.tv_cancel)
    }

    /** Each binding class in the build finds every view it binds, of the class it casts to, in its layout. */
    @Test
    fun everyBindingInTheBuildBindsItsLayout() {
        val app = RuntimeEnvironment.getApplication()
        for (field in R.layout::class.java.fields) {
            // Example: activity_splash becomes ActivitySplashBinding.
            val name = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
            val binding = try {
                Class.forName("com.obvivio.bravevel.databinding.$name")
            } catch (e: ClassNotFoundException) {
                // Layouts without a binding class are skipped.
                continue
            }
            // Dialog layouts get the dialog theme; all others get the app theme.
            val theme = if (name.startsWith("Dialog")) R.style.baseDialog else R.style.Theme_EditBook
            val inflater = LayoutInflater.from(ContextThemeWrapper(app, theme))
            // The static inflate is called with a null receiver. A missing view, or one of the
            // wrong class, throws and fails the test.
            binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
        }
    }
}
