package modifierlocal

/**
 * Only this subclass can serve as a provider key, because ModifierLocalProvider.key is typed to
 * it.
 */
class ProvidableModifierLocal<T>(defaultFactory: () -> T) : ModifierLocal<T>(defaultFactory)
