/*
 * Implements an immutable set that iterates in insertion order. For each element it stores links
 * to its neighbours in a persistent hash map, and it also keeps the first and last elements. add
 * and remove return new sets built from the updated map, and PersistentSetIterator follows the
 * next links from first.
 */
package persistentset

import app.collect.AbstractSetBase
import app.counter.Marker
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.implementations.persistentHashMap.PersistentHashMap

/**
 * Persistent set that keeps insertion order by linking every element to its
 * previous and next neighbour.
 */
class PersistentHashSet<E>(
    private val first: Any?,
    private val last: Any?,
    private val map: PersistentHashMap<E, SetLinks>,
) : AbstractSetBase<E>(), PersistentSet<E> {

    override val size: Int get() = map.size

    override fun add(element: E): PersistentSet<E> {
        if (map.containsKey(element)) {
            // Adding an element that is already present returns the same instance, so the element
            // keeps its original position.
            return this
        } else if (this.isEmpty()) {
            val newMap = map.put(element, SetLinks())
            return PersistentHashSet(element, element, newMap)
        } else {
            // Example: for a, b, adding c points b forward to c and stores c with previous b; c
            // becomes last.
            val last = this.last as E
            val oldLastLinks = map[last]!!
            val newMap = map
                .put(last, oldLastLinks.withNext(element))
                .put(element, SetLinks(last))
            return PersistentHashSet(this.first, element, newMap)
        }
    }

    override fun contains(element: E): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<E> {
        return PersistentSetIterator(first, map)
    }

    override fun remove(element: E): PersistentSet<E> {
        val links = map[element] ?: return this

        var newMap: PersistentHashMap<E, SetLinks> = map.remove(element)
        // Example: removing b from a, b, c points a forward to c and c back to a. Removing the
        // first element makes its next the new first.
        if (links.hasPrevious) {
            val prevLinks = newMap[links.previous as E]!!
            newMap = newMap.put(links.previous as E, prevLinks.withNext(links.next))
        }
        if (links.hasNext) {
            val nextLinks = newMap[links.next as E]!!
            newMap = newMap.put(links.next as E, nextLinks.withPrevious(links.previous))
        }

        val newFirst = if (!links.hasPrevious) links.next else first
        val newLast = if (!links.hasNext) links.previous else last
        return PersistentHashSet(newFirst, newLast, newMap)
    }

    companion object {
        // Marker stands in for the missing first and last element
        private val EMPTY = PersistentHashSet<Any?>(
            first = Marker,
            last = Marker,
            map = PersistentHashMap.emptyOf(),
        )

        @Suppress("UNCHECKED_CAST")
        fun <T> empty(): PersistentSet<T> = EMPTY as PersistentSet<T>
    }
}
