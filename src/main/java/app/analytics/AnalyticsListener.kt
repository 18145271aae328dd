package app.analytics

import org.json.JSONObject

/** Receives each event sent through Analytics. */
fun interface AnalyticsListener {
    fun onEvent(event: String, params: JSONObject)
}
