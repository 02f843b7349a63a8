/*
 * Converts a purchase payload into the domain Purchase and returns null when the user id, total or
 * product list is missing. Product entries whose own purchase mapping fails are dropped without
 * failing the whole purchase. So the result can hold fewer items than the payload.
 */
package de.draveria.android.data.entity.dto

import de.draveria.android.data.entity.dto.cart.CartItemDto
import de.draveria.domain.entities.Purchase
import de.draveria.domain.entities.cart.CartItem
import com.google.gson.annotations.SerializedName

data class PurchaseDto(
    val orderId: String? = null,
    val userId: String? = null,
    val total: String? = null,
    val shipping: String? = null,
    val tax: String? = null,
    val products: List<CartItemDto>? = null,
    @SerializedName("payment_method") val paymentMethod: String? = null,
    val step: Int = 0,
    val coupon: String? = null
) {
    fun map(): Purchase? {
        if (userId == null) {
            return null
        }
        if (total == null) {
            return null
        }
        // If products are present but none of them map, this still yields a Purchase with an empty
        // item list.
        if (products != null) {
            val cartItems = mutableListOf<CartItem>()
            products.forEach {
                val cartItem = it.mapForPurchase()
                if (cartItem != null) {
                    cartItems.add(cartItem)
                }
            }
            return Purchase(
                orderId,
                userId,
                total,
                shipping,
                tax,
                cartItems,
                paymentMethod,
                step,
                coupon
            )
        }
        return null
    }
}
