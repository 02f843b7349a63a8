/*
 * Mutable list base on java.util.AbstractList whose subclasses must supply size and removeAt,
 * along with the inherited get.
 */
package app.collect

import java.util.AbstractList

abstract class AbstractIndexedList<E> protected constructor() : AbstractList<E>(), MutableList<E> {

    abstract override fun removeAt(index: Int): E

    abstract override val size: Int
}
