package store

import java.util.Locale
import kvstore.LocaleStore

/**
 * MutableSet view over a LocaleStore; every call asks the store, so nothing is cached here.
 */
class LocaleSet(store: LocaleStore<Locale>) : MutableSet<Locale>, LocaleStore<Locale> by store {
    override val size: Int
        get() = getLocales().size

    // Returns true when the locale was already present
    override fun add(element: Locale): Boolean {
        val has = findLocale(element) != null
        if (!has) {
            addLocale(element)
        }

        return has
    }

    // Returns true when all locales were already present
    override fun addAll(elements: Collection<Locale>): Boolean {
        val has = getLocales().containsAll(elements)
        if (!has) {
            addAllLocales(elements)
        }

        return has
    }

    override fun clear() {
        clear2()
    }

    override fun contains(element: Locale): Boolean {
        return getLocales().contains(element)
    }

    override fun containsAll(elements: Collection<Locale>): Boolean {
        return getLocales().containsAll(elements)
    }

    override fun isEmpty(): Boolean {
        return getLocales().isEmpty()
    }

    override fun iterator(): MutableIterator<Locale> {
        // Iterates a copy, so the iterator's remove() never touches the store.
        return getLocales().toMutableSet().iterator()
    }

    override fun remove(element: Locale): Boolean {
        val has = findLocale(element) != null
        if (has) {
            removeLocale(element)
        }

        return has
    }

    override fun removeAll(elements: Collection<Locale>): Boolean {
        // Checks on a copy whether any element is stored, then removes every element, including
        // ones that were absent.
        val has = getLocales().toMutableSet().removeAll(elements.toSet())
        if (has) {
            elements.forEach {
                removeLocale(it)
            }
        }

        return has
    }

    override fun retainAll(elements: Collection<Locale>): Boolean {
        // Replaces the contents with `elements` instead of intersecting: stored {en, fr} with
        // elements {fr, de} becomes {fr, de}.
        val has = getLocales() != elements
        clear2()
        addAllLocales(elements)
        return has
    }
}
