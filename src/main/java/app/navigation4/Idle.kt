/*
 * Single stateless navigation state, shared as one object instance.
 */
package app.navigation4

object Idle : NavigationState()
