/*
 * Exposes a lazy sequence; the default count walks the whole sequence on every read.
 */
package sequence

interface CountableSource<out T> {
    fun getSource(): Sequence<T>
    val count: Int
        get() = getSource().count()
}
