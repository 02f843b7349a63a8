package app.collect

/**
 * A value of type [T] that also carries the zero-based [index]
 * of the value in the iterable or sequence it is coming from.
 */
data class IndexedValue<out T>(
    /** The zero-based index of the value. */
    val index: Int,
    /** The value. */
    val value: T
)
