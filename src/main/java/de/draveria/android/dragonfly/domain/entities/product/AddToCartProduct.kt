/*
 * Holds the details of a product being added to the cart; the category is empty unless one is
 * supplied.
 */
package de.draveria.android.dragonfly.domain.entities.product

data class AddToCartProduct(
    val productId: String,
    val name: String,
    val brand: String,
    val price: Double,
    val quantity: Int,
    val currency: String,
    val category: String = "",
)
