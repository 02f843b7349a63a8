/*
 * Stateless singleton cart event signalling that the cart was dismissed.
 */
package app.cart

object CartDismissed : CartEvent()
