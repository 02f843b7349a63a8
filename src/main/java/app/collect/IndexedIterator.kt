/*
 * Pairs each element of the wrapped iterator with a running counter, yielding IndexedValue(0,
 * first), then IndexedValue(1, second), and so on.
 */
package app.collect

internal class IndexedIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0
    override fun hasNext(): Boolean = iterator.hasNext()
    override fun next(): IndexedValue<T> {
        // The post-increment hands out the current index and advances the counter for the next
        // call.
        val current = index++
        // The index wrapped past Int.MAX_VALUE
        if (current < 0) {
            kotlin.collections.j_2.w()
        }
        return IndexedValue(current, iterator.next())
    }
}
