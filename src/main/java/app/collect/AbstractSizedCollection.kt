/*
 * Mutable collection base on java.util.AbstractCollection whose subclasses supply size and
 * iterator.
 */
package app.collect

import java.util.AbstractCollection

abstract class AbstractSizedCollection<E> protected constructor() : AbstractCollection<E>(), MutableCollection<E> {

    abstract override val size: Int
}
