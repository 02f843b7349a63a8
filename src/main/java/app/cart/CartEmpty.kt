/*
 * Stateless singleton cart event signalling that the cart has no items.
 */
package app.cart

object CartEmpty : CartEvent()
