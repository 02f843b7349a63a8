/*
 * Describes one checkout step, with optional payment options and coupon, and the cart items.
 */
package de.draveria.domain.analytics

import de.draveria.domain.entities.cart.CartItem

data class CheckoutProgress(
    val step: Int,
    val paymentOptions: String?,
    val coupon: String?,
    val products: List<CartItem>,
)
