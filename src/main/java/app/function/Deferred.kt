/*
 * Declares a no-argument function that also serves as a ValueSource, with get() and entry().
 */
package app.function

interface Deferred<out V : Any> : ValueSource<V>, Function0<V> {
    fun entry(): DeferredEntry<V>

    fun get(): V

    interface DeferredEntry<out V : Any> : SimpleProvider<V>, Function0<V>
}
