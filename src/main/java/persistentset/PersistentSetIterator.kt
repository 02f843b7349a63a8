/*
 * Walks a linked map from a start key, following each entry's next link, and stops after map.size
 * elements. The end is found by counting rather than by a sentinel, so the next link of the last
 * element is never looked up.
 */
package persistentset

import java.util.ConcurrentModificationException

open class PersistentSetIterator<E>(
    nextKey: Any?,
    map: Map<E, SetLinks>,
): Iterator<E> {
    private var next: Any? = nextKey
    private var index: Int = 0
    private val map: Map<E, SetLinks>

    override operator fun hasNext(): Boolean {
        return index < map.size
    }

    override fun next(): E {
        ensureHasNext()
        val next = next
        index++
        this.next = (map[next] ?: throw ConcurrentModificationException(
            "Hash code of an element ($next) has changed after it was added to the persistent set."
        )).next
        return next as E
    }

    private fun ensureHasNext() {
        if (!hasNext()) throw NoSuchElementException()
    }
    init {
        this.map = map
    }
}
