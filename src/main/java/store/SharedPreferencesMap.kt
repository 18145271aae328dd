/*
 * Stores V values in SharedPreferences as strings, encoding them through the ValueConverter on
 * write and decoding them on read. Each write or delete applies its own edit, while putAllFrom
 * batches all entries into a single edit.
 */
package store

import android.content.SharedPreferences
import app.serial.ValueConverter
import kvstore.KeyValueStore

class SharedPreferencesMap<V>(val sharedPreferences: SharedPreferences, val serializer: ValueConverter<V, String>) : KeyValueStore<String, V> {
    override fun read(key: String): V? {
        // A missing key returns null without calling decode.
        val old = sharedPreferences.getString(key, null)
        return if (old != null) {
            serializer.decode(old)
        } else {
            null
        }
    }


    override fun snapshot(): Map<out String, V> {
        val value = sharedPreferences.all
        return value.mapValues {
            // Every stored entry is cast to String, so the preferences must hold only string
            // values.
            serializer.decode(it.value as String)
        }
    }

    override fun write(key: String, value: V) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after sees the new value.
        sharedPreferences.edit().putString(key, serializer.encode(value)).apply()
    }

    override fun putAllFrom(from: Map<out String, V>) {
        val edit = sharedPreferences.edit()
        from.entries.forEach {
            edit.putString(it.key, serializer.encode(it.value))
        }
        edit.apply()
    }

    override fun delete(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    override fun clearAll() {
        sharedPreferences.edit().clear().apply()
    }
}
