package modifierlocal

/**
 * A read falls back to the local's default value when no ancestor provides it.
 */
interface ModifierLocalReadScope {

    /**
     * Returns the current value of this [ModifierLocal] for this position in the layout
     * hierarchy.
     */
    val <T> ModifierLocal<T>.current: T
}
