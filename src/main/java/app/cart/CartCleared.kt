/*
 * Stateless singleton cart event signalling that the cart was cleared.
 */
package app.cart

object CartCleared : CartEvent()
