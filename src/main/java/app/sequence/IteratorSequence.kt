/*
 * Every iterator() call returns the same wrapped iterator, so a second traversal continues where
 * the first one stopped.
 */
package app.sequence

internal class IteratorSequence(private val iterator: Iterator<Any>) : Sequence<Any> {

    override fun iterator(): Iterator<Any> {
        return iterator
    }
}
