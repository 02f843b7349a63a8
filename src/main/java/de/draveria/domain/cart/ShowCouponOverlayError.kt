/*
 * Action in the CartAction family with a nullable message String, so it may carry null.
 */
package de.draveria.domain.cart

data class ShowCouponOverlayError(val message: String?) : CartAction()
