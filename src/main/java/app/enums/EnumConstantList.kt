/*
 * Presents an enum's constants array as a read-only List, finding elements by their ordinal
 * instead of scanning. It serializes itself as a SerializedEnumEntries that records only the enum
 * class.
 */
package app.enums

import java.io.Serializable

/** Read-only list view over the constants of an enum class */
internal class EnumConstantList<T : Enum<T>>(val entries: Array<T>) : AbstractList<T>(), EnumEntryList<T>, Serializable {
    override val size: Int get() = entries.size

    override operator fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        @Suppress("UNCHECKED_CAST")
        val ordinal = (element as Enum<*>).ordinal
        // Assumes entries[i] has ordinal i. The identity check rejects a constant whose ordinal is
        // in range but that sits at another slot.
        return ordinal in entries.indices && entries[ordinal] === element
    }

    override fun indexOf(element: T): Int {
        @Suppress("UNCHECKED_CAST")
        val ordinal = (element as Enum<*>).ordinal
        return if (ordinal in entries.indices && entries[ordinal] === element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)

    private fun writeReplace(): Any = SerializedEnumEntries(entries)
}
