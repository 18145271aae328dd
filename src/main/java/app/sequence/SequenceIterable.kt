/*
 * Exposes a Sequence as an Iterable, asking the sequence for a new iterator on each iterator()
 * call.
 */
package app.sequence

internal class SequenceIterable(private val sequence: Sequence<Any>) : Iterable<Any> {

    override fun iterator(): Iterator<Any> {
        return sequence.iterator()
    }
}
