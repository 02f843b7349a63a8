/*
 * Stateless singleton cart event signalling that the cart was refreshed.
 */
package app.cart

object CartRefreshed : CartEvent()
