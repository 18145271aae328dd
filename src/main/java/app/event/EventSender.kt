package app.event

import app.analytics.Analytics
import org.json.JSONObject

/**
 * Sends an event with its parameters as name-value pairs through the app's Analytics bus.
 */
object EventSender {
    const val EVENT_UPDATE_ERROR = "update_error"

    fun sendEvent(event: String, vararg params: Pair<String, Any?>) {
        val json = JSONObject()
        params.forEach { json.put(it.first, it.second) }
        Analytics.logEvent(event, json)
    }
}
