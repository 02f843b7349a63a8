/*
 * Action in the CartAction family wrapping a nullable Throwable, compared by value as a data
 * class.
 */
package de.draveria.domain.cart

data class ShowError(val error: Throwable?) : CartAction()
