/*
 * Action in the CartAction family wrapping a nullable Throwable, a separate type from ShowError.
 */
package de.draveria.domain.cart

data class ShowOutOfStockError(val error: Throwable?) : CartAction()
