package app.cart

import de.draveria.domain.entities.cart.Cart

/**
 * Written as missing (CartStore dispatches it with each cart the server answers, CartReducer shows it).
 */
data class SetCartAction(val cart: Cart) : CartEvent()
