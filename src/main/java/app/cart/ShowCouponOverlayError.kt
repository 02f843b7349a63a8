/*
 * Cart event asking the coupon overlay to show an optional error message.
 */
package app.cart

data class ShowCouponOverlayError(
    val message: String?
) : CartEvent()
