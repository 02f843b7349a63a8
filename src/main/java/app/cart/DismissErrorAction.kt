/*
 * Singleton event with no branch of its own in CartReducer, which therefore clears any error.
 */
package app.cart

object DismissErrorAction : CartEvent()
