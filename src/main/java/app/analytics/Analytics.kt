package app.analytics

import org.json.JSONObject

/**
 * The app's event bus: an event is a name and a JSONObject of parameters, handed to every
 * registered listener. With no listeners the event is dropped.
 */
object Analytics {
    @JvmField
    var listeners: Iterable<@JvmSuppressWildcards AnalyticsListener>? = null

    fun createJsonObject(): Event = Event()

    fun logEvent(event: String, params: JSONObject) {
        listeners?.forEach { it.onEvent(event, params) }
    }

    fun send(event: String, params: JSONObject) = logEvent(event, params)

    fun reportEvent(event: String, params: JSONObject) = logEvent(event, params)

    /** Parameters of one event; write returns the same object, and send / track log it. */
    class Event(private val name: String = "") : JSONObject() {
        fun write(key: String, value: Any?): Event {
            put(key, value)
            return this
        }

        fun track(event: String) = logEvent(event, this)

        fun send() = logEvent(name, this)
    }
}
