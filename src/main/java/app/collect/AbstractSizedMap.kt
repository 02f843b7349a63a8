/*
 * Mutable map base on java.util.AbstractMap that requires subclasses to supply size and the
 * entries, keys and values views.
 */
package app.collect

import java.util.AbstractMap

abstract class AbstractSizedMap<K, V> protected constructor() : AbstractMap<K, V>(), MutableMap<K, V> {

    abstract override val size: Int

    abstract override val entries: MutableSet<MutableMap.MutableEntry<K, V>>

    abstract override val keys: MutableSet<K>

    abstract override val values: MutableCollection<V>
}
