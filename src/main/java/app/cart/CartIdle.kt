/*
 * Stateless singleton cart event for the idle state with nothing pending.
 */
package app.cart

object CartIdle : CartEvent()
