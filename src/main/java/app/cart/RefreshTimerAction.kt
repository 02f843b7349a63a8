/*
 * Singleton event; CartReducer carries the previous loading value over unchanged for it.
 */
package app.cart

object RefreshTimerAction : CartEvent()
