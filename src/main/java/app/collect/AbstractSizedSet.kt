/*
 * Mutable set base on java.util.AbstractSet whose subclasses supply size and iterator.
 */
package app.collect

import java.util.AbstractSet

abstract class AbstractSizedSet<E> protected constructor() : AbstractSet<E>(), MutableSet<E> {

    abstract override val size: Int
}
