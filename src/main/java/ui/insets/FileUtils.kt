/*
 * Closes a possibly null Closeable, swallowing any exception from close.
 */
package ui.insets

import java.io.Closeable

object FileUtils {
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: Exception) {
        }
    }
}
