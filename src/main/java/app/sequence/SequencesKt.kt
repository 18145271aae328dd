/*
 * Copies a sequence into a list: emptyList() when it has no elements, listOf for exactly one, and
 * otherwise an ArrayList filled in order.
 */
package app.sequence

internal fun <T> Sequence<T>.toList(): List<T> {
    val iterator = iterator()
    if (!iterator.hasNext()) {
        return emptyList()
    }
    val element = iterator.next()
    if (!iterator.hasNext()) {
        return listOf(element)
    }
    val list = ArrayList<T>()
    list.add(element)
    while (iterator.hasNext()) {
        list.add(iterator.next())
    }
    return list
}
