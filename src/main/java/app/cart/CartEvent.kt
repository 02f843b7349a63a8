/*
 * Sealed root of every cart event, so all subtypes stay in this package.
 */
package app.cart

sealed class CartEvent
