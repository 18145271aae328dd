/*
 * Maps each Locale to a per-locale string map, keeping the list of locales in a LocaleSet and the
 * maps in a lazily built LinkedHashMap. read creates entries on demand: a missing locale is added
 * to localeKeys and given a fresh map from valueFactory. Because of this, get, put and remove
 * always return a map. The MutableMap methods are routed through read, putLocale and delete, so
 * localeKeys and the backing map change together.
 */
package store

import java.util.Locale
import kvstore.KeyValueStore

class LocaleMap<V>(val localeKeys: LocaleSet, val valueFactory: (Locale) -> StringKeyMap<V>) : MutableMap<Locale, MutableMap<String, V>>, KeyValueStore<Locale, MutableMap<String, V>> {
    /**
     * The backing map is built on first use by getMapFactory, so its entries keep insertion order.
     */
    private val lazyMap = lazy(getMapFactory<Locale, MutableMap<String, V>>())

    fun getMap(): MutableMap<Locale, MutableMap<String, V>> {
        return lazyMap.value
    }

    override fun get(key: Locale): MutableMap<String, V>? {
        return read(key)
    }

    override fun read(key: Locale): MutableMap<String, V>? {
        // On an empty map, get(Locale.FRENCH) adds French to localeKeys and returns
        // valueFactory(Locale.FRENCH).
        if (getMap()[key] == null) {
            localeKeys.add(key)
            getMap()[key] = valueFactory(key)
        }

        return getMap()[key]
    }

    override fun write(key: Locale, value: MutableMap<String, V>) {
        putLocale(key, value)
    }

    override fun delete(key: Locale) {
        localeKeys.remove(key)
        getMap().remove(key)
    }

    override fun clearAll() {
        localeKeys.clear()
        // Each inner StringKeyMap is cleared, which calls clearAll on its store, before the outer
        // map itself is emptied.
        getMap().values.forEach {
            it.clear()
        }

        getMap().clear()
    }

    override fun clear() {
        clearAll()
    }

    override fun isEmpty(): Boolean {
        return snapshot().isEmpty()
    }

    override fun putAllFrom(from: Map<out Locale, MutableMap<String, V>>) {
        localeKeys.addAll(from.keys)
        from.entries.forEach {
            putLocale(it.key, it.value)
        }
    }

    // Only registers the locale; its map always comes from valueFactory
    fun putLocale(key: Locale, value: MutableMap<String, V>) {
        if (getMap().containsKey(key)) {
            return
        }

        localeKeys.add(key)
        getMap()[key] = valueFactory(key)
    }

    override fun put(key: Locale, value: MutableMap<String, V>): MutableMap<String, V>? {
        // read has already created any missing entry, so the following write finds the key present
        // and changes nothing; put returns the existing or newly made map.
        val old = read(key)
        write(key, value)
        return old
    }

    override fun remove(key: Locale): MutableMap<String, V>? {
        // read runs first, so a missing locale is created and then deleted, and the fresh map is
        // what gets returned.
        val old = read(key)
        delete(key)
        return old
    }

    override fun putAll(from: Map<out Locale, MutableMap<String, V>>) {
        putAllFrom(from)
    }

    override val values: MutableCollection<MutableMap<String, V>>
        get() = snapshot().toMutableMap().values

    override val entries: MutableSet<MutableMap.MutableEntry<Locale, MutableMap<String, V>>>
        get() = snapshot().toMutableMap().entries
    override val keys: MutableSet<Locale>
        get() = snapshot().toMutableMap().keys
    override val size: Int
        get() = localeKeys.size

    override fun containsKey(key: Locale): Boolean {
        return snapshot().containsKey(key)
    }

    override fun containsValue(value: MutableMap<String, V>): Boolean {
        return snapshot().containsValue(value)
    }

    override fun snapshot(): Map<out Locale, MutableMap<String, V>> {
        return getMap()
    }
}
