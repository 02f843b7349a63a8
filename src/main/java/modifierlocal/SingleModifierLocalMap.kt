/*
 * Holds exactly one provider and matches keys by identity, so get fails for any other key.
 * setElement replaces the provider in place.
 */
package modifierlocal

import preconditions.Preconditions

internal class SingleModifierLocalMap(
    private var element: ModifierLocalProvider<*>
) : ModifierLocalMap() {
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: ModifierLocal<T>): T {
        if (key !== element.key) {
            Preconditions.failCheck("Check failed.")
        }
        return element.value as T
    }

    override fun contains(key: ModifierLocal<*>): Boolean {
        return key === element.key
    }

    fun setElement(element: ModifierLocalProvider<*>) {
        this.element = element
    }
}
