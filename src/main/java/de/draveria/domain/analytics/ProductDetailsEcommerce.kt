/*
 * Product data for ecommerce tracking; price and category nullable, quantity defaults to one.
 */
package de.draveria.domain.analytics

data class ProductDetailsEcommerce(
    val name: String,
    val id: String,
    val price: Double?,
    val currency: String,
    val category: String?,
    val brand: String? = null,
    val quantity: Int = 1,
)
