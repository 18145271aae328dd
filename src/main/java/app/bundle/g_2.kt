/*
 * Declares a covariant interface whose one method, e, returns an Int.
 */
package app.bundle

public interface g_2<out R> {
    public fun e(): Int
}
