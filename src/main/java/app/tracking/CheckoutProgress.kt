/*
 * Holds a checkout step number, optional payment options and coupon, and the cart items.
 */
package app.tracking

import de.draveria.domain.entities.cart.CartItem

data class CheckoutProgress(
    val step: Int,
    val paymentOptions: String?,
    val coupon: String?,
    val products: List<CartItem>
)
