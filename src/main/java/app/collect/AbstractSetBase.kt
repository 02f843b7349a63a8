/*
 * Base for read-only sets on Kotlin's AbstractCollection that adds set equality and hashing, with
 * equals and hashCode delegating to the two companion helpers.
 */
package app.collect

import kotlin.collections.AbstractCollection

abstract class AbstractSetBase<E> protected constructor() : AbstractCollection<E>(), Set<E> {

    companion object {

        /**
         * True only when the sizes match and c contains every element of other, so {1, 2} and {2,
         * 1} are equal.
         */
        fun setsEqual(c: Set<*>, other: Set<*>): Boolean {
            return when {
                c.size != other.size -> false
                else -> c.containsAll(other)
            }
        }

        /**
         * Sums the element hashes, with null counting as 0, so iteration order cannot change the
         * result.
         */
        fun hashCodeOf(c: Collection<*>): Int {
            var hashCode = 0
            for (element in c) {
                hashCode += element?.hashCode() ?: 0
            }
            return hashCode
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is Set<*>) {
            return false
        }
        return setsEqual(this, other)
    }

    override fun hashCode(): Int {
        return hashCodeOf(this)
    }
}
