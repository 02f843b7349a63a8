package modifierlocal

/**
 * Creates a [ProvidableModifierLocal] that can be read or provided by another Modifier.
 * See [ProvidableModifierLocal], [ModifierLocalConsumer] and [ModifierLocalProvider].
 */
fun <T> modifierLocalOf(defaultFactory: () -> T) = ProvidableModifierLocal(defaultFactory)
