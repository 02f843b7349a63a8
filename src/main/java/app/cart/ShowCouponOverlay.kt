package app.cart

/**
 * Written as missing (CartReducer is its caller): shows the coupon overlay.
 */
object ShowCouponOverlay : CartEvent()
