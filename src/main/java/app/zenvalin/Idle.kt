/*
 * Action that carries no data; the reducer maps it to the all-default state.
 */
package app.zenvalin

internal object Idle : CartAction()
