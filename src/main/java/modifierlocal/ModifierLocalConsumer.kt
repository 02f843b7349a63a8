package modifierlocal

import androidx.compose.ui.Modifier

/**
 * Values are read through the passed scope. The callback itself carries no values.
 */
interface ModifierLocalConsumer : Modifier.Element {
    /**
     * Called when a new ModifierLocal value is received; the values can be read from [scope].
     */
    fun onModifierLocalsUpdated(scope: ModifierLocalReadScope)
}
