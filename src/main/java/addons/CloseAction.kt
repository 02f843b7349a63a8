/*
 * Singleton navigation action, which the reducer handles like any other action that carries no
 * data.
 */
package addons

object CloseAction : NavigationAction()
