/*
 * Action in the CartAction family carrying one non-null Cart, compared by value as a data class.
 */
package de.draveria.domain.cart

import de.draveria.domain.entities.cart.Cart

data class UpdateCart(val cart: Cart) : CartAction()
