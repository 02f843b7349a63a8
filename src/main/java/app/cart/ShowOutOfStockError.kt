/*
 * Cart event for an out-of-stock failure, with an optional throwable.
 */
package app.cart

data class ShowOutOfStockError(val error: Throwable?) : CartEvent()
