package app.cart

/**
 * Written as missing (CartStore and CartReducer are its callers): the variant at this index of the held
 * recently viewed product was chosen.
 */
data class ShowCouponAction(val variantIndex: Int) : CartEvent()
