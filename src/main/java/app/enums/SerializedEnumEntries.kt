/*
 * Serial form of EnumConstantList: only the enum class is written, and reading it back rebuilds
 * the list from that class's constants via enumEntryListOf.
 */
package app.enums

import java.io.Serializable

@Suppress("UNCHECKED_CAST")
internal class SerializedEnumEntries<E: Enum<E>>(entries: Array<E>): Serializable {
    val enumClass: Class<E> = entries.javaClass.componentType as Class<E>

    private fun readResolve(): Any = enumEntryListOf(enumClass.enumConstants)

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
