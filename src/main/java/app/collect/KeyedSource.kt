package app.collect

/**
 * Pairs iteration with keyOf; the operator iterator lets a source be used directly in for loops.
 */
interface KeyedSource<T, K> {

    /** The key function. */
    fun keyOf(element: T): K

    operator fun iterator(): Iterator<T>
}
