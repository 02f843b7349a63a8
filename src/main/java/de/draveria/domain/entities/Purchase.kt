/*
 * Immutable order record that keeps its amounts as strings; the cart items, payment method and
 * coupon are optional, and step starts at 1.
 */
package de.draveria.domain.entities

import de.draveria.domain.entities.cart.CartItem

data class Purchase(
    val orderId: String?,
    val userId: String,
    val total: String,
    val shipping: String?,
    val tax: String? =null,
    val products: List<CartItem> = emptyList(),
    val paymentMethod: String?= null,
    val step: Int = 1,
    val coupon: String? = null
)
