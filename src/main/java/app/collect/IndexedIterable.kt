/*
 * Each iterator() call gets a fresh source iterator from the factory and pairs its elements with
 * zero-based indexes.
 */
package app.collect

internal class IndexedIterable<out T>(
    private val iteratorFactory: () -> Iterator<T>
) : Iterable<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> = IndexedIterator(iteratorFactory())
}
