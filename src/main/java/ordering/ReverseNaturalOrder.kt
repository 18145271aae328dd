/*
 * Comparator that inverts compareTo by comparing b with a; reversed() returns NaturalOrder.
 */
package ordering

internal object ReverseNaturalOrder : java.util.Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>) = b.compareTo(a)

    override fun reversed(): java.util.Comparator<Comparable<Any?>> = NaturalOrder
}
