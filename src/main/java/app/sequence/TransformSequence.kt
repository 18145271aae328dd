/*
 * Lazily applies transform to each source element as next pulls it; hasNext only delegates, and
 * each iterator() call opens a new source iterator.
 */
package app.sequence

internal class TransformSequence<T, R>(
    private val source: Sequence<T>,
    private val transform: (T) -> R
) : Sequence<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator: Iterator<T> = source.iterator()

        override fun hasNext(): Boolean = iterator.hasNext()
        override fun next(): R = transform(iterator.next())
    }
}
