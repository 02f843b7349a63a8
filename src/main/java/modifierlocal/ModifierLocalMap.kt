package modifierlocal

/**
 * A data object that stores the ModifierLocals that are available for a particular layout.
 */
internal sealed class ModifierLocalMap {
    /**
     * Returns true if the [key] is present in the ModifierLocalMap.
     */
    abstract operator fun contains(key: ModifierLocal<*>): Boolean

    /**
     * Returns the value for the given [key]; the [key] must be present.
     */
    abstract fun <T> get(key: ModifierLocal<T>): T
}
