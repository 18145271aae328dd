/*
 * Presents a LocaleStore as a MutableSet<Locale>: storage calls are delegated to the store, and
 * the set operations are built from getLocales, findLocale, addLocale, addAllLocales, removeLocale
 * and clear2. Every query reads getLocales again, so the set always reflects what the store
 * currently holds.
 */
package store

import java.util.Locale
import kvstore.LocaleStore

class LocaleSet(store: LocaleStore<Locale>) : MutableSet<Locale>, LocaleStore<Locale> by store {
    override val size: Int
        get() = getLocales().size

    // Returns true when the locale was added
    override fun add(element: Locale): Boolean {
        val has = findLocale(element) != null
        if (!has) {
            addLocale(element)
        }

        return !has
    }

    // Returns true when any locale was added
    override fun addAll(elements: Collection<Locale>): Boolean {
        // Adding only happens when at least one element is missing, and then the whole collection
        // is passed on; adding {en, fr} to a stored {en} sends both.
        val has = getLocales().containsAll(elements)
        if (!has) {
            addAllLocales(elements)
        }

        return !has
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
        // Iterates a copy; the iterator's remove() also removes the locale from the store.
        val copy = getLocales().toMutableSet().iterator()
        return object : MutableIterator<Locale> {
            private var last: Locale? = null
            override fun hasNext(): Boolean = copy.hasNext()
            override fun next(): Locale = copy.next().also { last = it }
            override fun remove() {
                // copy.remove() runs first, so an invalid call throws before the store is changed.
                copy.remove()
                last?.let { removeLocale(it) }
                last = null
            }
        }
    }

    override fun remove(element: Locale): Boolean {
        val has = findLocale(element) != null
        if (has) {
            removeLocale(element)
        }

        return has
    }

    override fun removeAll(elements: Collection<Locale>): Boolean {
        // The check works on a copy, so the store changes only through the removeLocale calls
        // below; the result is true when any element was stored.
        val has = getLocales().toMutableSet().removeAll(elements.toSet())
        if (has) {
            elements.forEach {
                removeLocale(it)
            }
        }

        return has
    }

    override fun retainAll(elements: Collection<Locale>): Boolean {
        // Keeps only the stored locales that are in `elements`: stored {en, fr} with
        // elements {fr, de} becomes {fr}.
        val current = getLocales()
        val kept = current.filter { it in elements }
        // Returns true only if a locale was dropped, but the store is cleared and refilled in
        // either case.
        val has = kept.size != current.size
        clear2()
        addAllLocales(kept)
        return has
    }
}
