/*
 * Defines two singleton flag masks whose toString prints their simple class name.
 */
package app.scope

sealed class BitMask {
    abstract val mask: Int

    override fun toString(): String = javaClass.simpleName

    object Mask : BitMask() {
        /**
         * This is allMask with every excluded bit cleared.
         */
        override val mask: Int = with(BuildFlags) { allMask() and (excludedMask() or otherExcludedMask()).inv() }
    }

    object EmptyMask : BitMask() {
        override val mask: Int = 0
    }
}
