/*
 * Payload-free CartAction singleton, so all references share one instance.
 */
package de.draveria.domain.cart

object ShowCouponOverlay : CartAction()
