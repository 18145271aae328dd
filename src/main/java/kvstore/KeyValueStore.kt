package kvstore

/**
 * A persistent key-value store (store.SharedPreferencesMap keeps one in SharedPreferences).
 */
interface KeyValueStore<K, V> {
    fun read(key: K): V?
    fun write(key: K, value: V)
    fun delete(key: K)
    fun clearAll()
    fun snapshot(): Map<out K, V>
    fun putAllFrom(from: Map<out K, V>)
}
