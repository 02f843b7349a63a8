package app.cart

/**
 * Written as missing (CartStore is its caller): applies this coupon code to the cart; CartReducer shows the coupon
 * overlay loading while it runs.
 */
data class GetCartAction_Value(val couponCode: String) : CartEvent()
