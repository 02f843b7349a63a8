/*
 * Action in the CartAction family carrying one Int position, compared by value as a data class.
 */
package de.draveria.domain.cart

data class RemoveFromCart(val position: Int) : CartAction()
