/*
 * Stateless singleton cart event signalling that a cart operation is in progress.
 */
package app.cart

object CartLoading : CartEvent()
