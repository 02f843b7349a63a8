/*
 * Returns the shared empty map object rather than allocating a new one.
 */
package modifierlocal

internal fun emptyModifierLocalMap(): ModifierLocalMap = EmptyModifierLocalMap
