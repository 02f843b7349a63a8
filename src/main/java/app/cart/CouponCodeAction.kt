package app.cart

/**
 * Written as missing (CartStore dispatches it with the checkout URL the server gave; CartReducer keeps it as
 * the state's checkoutUrl).
 */
data class CouponCodeAction(val couponCode: String) : CartEvent()
