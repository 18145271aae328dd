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
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_EditBook)
        val binding = ActivitySplashBinding.inflate(LayoutInflater.from(context))
        assertEquals(2131362145, binding.ivLauncher.id)
        assertEquals(2131558461, R.layout.activity_splash)
    }
}
