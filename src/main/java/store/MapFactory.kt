/*
 * Supplies a factory for empty LinkedHashMaps, which keep insertion order; LocaleMap uses it for
 * its backing map.
 */
package store

fun <K : Any, V : Any?> getMapFactory(): () -> MutableMap<K, V> {
    return { LinkedHashMap() }
}
