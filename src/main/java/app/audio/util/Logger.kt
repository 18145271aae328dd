/*
 * Logging entry points with empty bodies, so each call does nothing.
 */
package app.audio.util

object Logger {
    @JvmStatic
    fun logMessage(message: String) {
    }

    @JvmStatic
    fun logPair(label: String?, value: String?) {
    }
}
