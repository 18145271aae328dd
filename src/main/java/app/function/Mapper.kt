/*
 * Declares a one-argument function that also serves as a ValueSource, with entry().
 */
package app.function

interface Mapper<T : Any, out V : Any> : ValueSource<V>, Function1<T, V> {
    fun entry(): MapperEntry<T, V>

    interface MapperEntry<in T : Any, out V : Any> : SimpleProvider<V>, Function1<T, V>
}
