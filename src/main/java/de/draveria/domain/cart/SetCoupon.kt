/*
 * Action in the CartAction family holding a non-null coupon code String, compared by value.
 */
package de.draveria.domain.cart

data class SetCoupon(val couponCode: String) : CartAction()
