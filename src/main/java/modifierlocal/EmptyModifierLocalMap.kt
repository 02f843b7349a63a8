/*
 * A map with no entries, where contains is always false and get always throws.
 */
package modifierlocal

internal object EmptyModifierLocalMap : ModifierLocalMap() {
    override fun contains(key: ModifierLocal<*>): Boolean = false
    override fun <T> get(key: ModifierLocal<T>): T {
        error("")
    }
}
