/*
 * Sealed base type whose subclasses each expose a list of navigation actions.
 */
package app.catalog

sealed class ActionComponent {
    abstract val actions: List<NavigationAction>
}
