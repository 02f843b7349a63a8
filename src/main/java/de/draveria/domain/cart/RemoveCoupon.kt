/*
 * Action removing the coupon; reduce sets loading true for it.
 */
package de.draveria.domain.cart

object RemoveCoupon : CartAction()
