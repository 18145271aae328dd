/*
 * Lazily skips the first count elements of the wrapped sequence. Each iterator does the skipping
 * on its first hasNext or next call. drop folds further drops into one count rather than stacking
 * wrappers.
 */
package app.sequence

internal class DropSequence<T> : Sequence<T>, DroppableSequence<T> {
    private val sequence: Sequence<T>
    private val count: Int

    constructor(sequence: Sequence<T>, count: Int) {
        this.sequence = sequence
        this.count = count
        if (this.count < 0) {
            throw IllegalArgumentException("count must be non-negative, but was $count.")
        }
    }

    override fun drop(n: Int): Sequence<T> {
        val newCount = count + n
        // drop(3) on a count of 2 gives DropSequence(sequence, 5); a sum below zero, as when
        // Int.MAX_VALUE plus 1 overflows, wraps this instance instead.
        return if (newCount < 0) DropSequence(this, n) else DropSequence(sequence, newCount)
    }

    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            private val iterator: Iterator<T> = sequence.iterator()
            private var left = count

            override fun hasNext(): Boolean {
                while (left > 0 && iterator.hasNext()) {
                    iterator.next()
                    left--
                }
                return iterator.hasNext()
            }

            override fun next(): T {
                while (left > 0 && iterator.hasNext()) {
                    iterator.next()
                    left--
                }
                return iterator.next()
            }
        }
    }
}
