package app.cart

/**
 * Written as missing (CartStore and CartReducer are its callers): removes the cart row at this position.
 */
data class RefreshCartAction(val position: Int) : CartEvent()
