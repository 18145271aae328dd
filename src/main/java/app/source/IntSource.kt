/*
 * Supplies an Int value; DefaultSource forwards every read to the platform-provided current source
 * and serializes as a marker object that resolves back to the shared Default instance, so
 * deserializing always yields that instance.
 */
package app.source

import app.platform.PlatformSupport
import java.io.Serializable

abstract class IntSource {
    abstract val value: Int

    class DefaultSource(ignored: Int) : IntSource(), Serializable {
        // Every value is taken from the platform's shared source
        override val value: Int
            get() = current.value

        object SerializedForm : Serializable {
            private const val serialVersionUID: Long = 0
            private fun readResolve(): Any = Default
        }

        private fun writeReplace(): Any = SerializedForm
    }

    companion object {
        val Default: DefaultSource = DefaultSource(0)
        val current: IntSource = PlatformSupport.IMPLEMENTATIONS.defaultSource()
    }
}
