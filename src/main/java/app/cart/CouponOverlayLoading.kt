package app.cart

/**
 * Written as missing (CartReducer is its caller): the coupon overlay shows while its request runs.
 */
object CouponOverlayLoading : CartEvent()
