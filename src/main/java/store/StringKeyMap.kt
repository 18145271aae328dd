/*
 * Adapts a KeyValueStore<String, T> into a MutableMap<String, T>: read, write, delete, snapshot
 * and the bulk calls go to the store, and the map methods are built on top of them. Lookups by key
 * go through read, while size, the containment checks and the views all come from snapshot.
 */
package store

import kvstore.KeyValueStore

class StringKeyMap<T : Any?>(keyValueStore: KeyValueStore<String, T>) : MutableMap<String, T>, KeyValueStore<String, T> by keyValueStore {
    override fun put(key: String, value: T): T? {
        // put and remove read the old value first, so each costs an extra store read and returns
        // null when the key was absent.
        val old = read(key)
        write(key, value)
        return old
    }

    override fun remove(key: String): T? {
        val old = read(key)
        delete(key)
        return old
    }

    override fun putAll(from: Map<out String, T>) {
        putAllFrom(from)
    }

    /**
     * Each view is a fresh copy of the snapshot, so editing it does not reach the store.
     */
    override val values: MutableCollection<T>
        get() = snapshot().toMutableMap().values
    override val keys: MutableSet<String>
        get() = snapshot().toMutableMap().keys
    override val entries: MutableSet<MutableMap.MutableEntry<String, T>>
        get() = snapshot().toMutableMap().entries

    override val size: Int
        get() = snapshot().size

    override fun get(key: String): T? {
        return read(key)
    }

    override fun clear() {
        clearAll()
    }

    override fun isEmpty(): Boolean {
        return snapshot().isEmpty()
    }

    override fun containsKey(key: String): Boolean {
        return snapshot().containsKey(key)
    }

    override fun containsValue(value: T): Boolean {
        return snapshot().containsValue(value)
    }
}
