/*
 * Singleton event; CartReducer forces loading on when this event arrives.
 */
package app.cart

object DismissCouponOverlayAction : CartEvent()
