/*
 * Runs SubscriptionCheckWorker through a real WorkManager under Robolectric and checks that a user
 * with no subscription ends up with the subscribed flag stored as false. The test initialises
 * WorkManager itself, enqueues one request and then polls the request's WorkInfo, idling the main
 * looper between polls so that anything the work posts back to it can run. It reads the shared
 * preferences only after the state is finished or twenty seconds have passed.
 */
package com.obvivio.bravevel.manager

import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.audio.util.PrefsUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors
import w5.ConnectionStateListener

@RunWith(RobolectricTestRunner::class)
class SubscriptionCheckWorkerTest {

    @Test
    fun workerRunThroughWorkManagerKeepsAnUnpaidUser() {
        val context = RuntimeEnvironment.getApplication()
        // Library manifests aren't merged, so WorkManager's own initializer doesn't run: initialise it as the app would.
        WorkManager.initialize(
            context,
            Configuration.Builder()
                .setExecutor(Executors.newSingleThreadExecutor())
                .setTaskExecutor(Executors.newSingleThreadExecutor())
                .build()
        )
        val request = OneTimeWorkRequestBuilder<SubscriptionCheckWorker>().build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request).result.get()

        var info = workManager.getWorkInfoById(request.id).get()
        val deadline = System.currentTimeMillis() + 20_000
        // Polls every 50 ms. If the deadline passes first, the state is still unfinished, and the
        // SUCCEEDED assertion below fails instead of the test hanging.
        while (!info.state.isFinished && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            info = workManager.getWorkInfoById(request.id).get()
        }

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        val prefs = PrefsUtil.getPreferences()
        // contains() shows that the worker wrote the key. The default of true passed to getBoolean
        // means that a false result can only come from a stored false.
        assertEquals(true, prefs.contains(ConnectionStateListener.KEY_SUBSCRIBED))
        assertFalse(prefs.getBoolean(ConnectionStateListener.KEY_SUBSCRIBED, true))
    }
}
