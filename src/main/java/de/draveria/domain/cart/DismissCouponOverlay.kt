/*
 * Action hiding the coupon overlay; reduce sets showCouponOverlay false.
 */
package de.draveria.domain.cart

object DismissCouponOverlay : CartAction()
