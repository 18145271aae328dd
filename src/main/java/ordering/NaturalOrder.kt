/*
 * Comparator that uses each value's own compareTo; reversed() returns the reverse singleton.
 */
package ordering

internal object NaturalOrder : java.util.Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>) = a.compareTo(b)

    override fun reversed(): java.util.Comparator<Comparable<Any?>> = ReverseNaturalOrder
}
