/*
 * Declares a single call() that returns a result of type R.
 */
package app.function

interface ResultProvider<out R> {
    fun call(): R
}
