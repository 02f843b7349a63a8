package modifierlocal

import androidx.compose.ui.Modifier

/**
 * Lookups match a provider by the identity of its key, not by the value's type.
 */
interface ModifierLocalProvider<T> : Modifier.Element {
    /**
     * The [ProvidableModifierLocal] used to provide the [value].
     */
    val key: ProvidableModifierLocal<T>

    /**
     * The value to provide into this part of the layout tree.
     */
    val value: T
}
