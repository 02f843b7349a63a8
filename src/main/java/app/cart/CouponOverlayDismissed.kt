/*
 * Stateless singleton cart event signalling that the coupon overlay was closed.
 */
package app.cart

object CouponOverlayDismissed : CartEvent()
