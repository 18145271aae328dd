package app.startup

import android.app.Application
import android.util.Log
import app.analytics.Analytics
import app.analytics.AnalyticsListener

/**
 * Registers the app's analytics listener at start. No analytics service can be had here, so the
 * listener writes each event with its parameters to the log.
 */
object AnalyticsConfigurator {
    fun initialize(application: Application) {
        Analytics.listeners = listOf(AnalyticsListener { event, params -> Log.i("Analytics", "$event $params") })
    }
}
