/*
 * Open internal class with an empty body that only extends androidx.activity.j_2.
 */
package app.sequence

internal open class SequenceBase : androidx.activity.j_2() {
}
