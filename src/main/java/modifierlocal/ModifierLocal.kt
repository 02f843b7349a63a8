package modifierlocal

/**
 * The default factory is invoked on every read that finds no provider among the ancestors.
 */
sealed class ModifierLocal<T>(private val defaultFactory: () -> T) {
    /**
     * Returns the factory used to construct the default value of this [ModifierLocal].
     */
    fun getDefaultFactory(): () -> T = defaultFactory
}
