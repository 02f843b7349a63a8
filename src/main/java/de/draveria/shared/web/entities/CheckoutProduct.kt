/*
 * One checkout line item, where every field is a nullable string, including price and quantity.
 */
package de.draveria.shared.web.entities

data class CheckoutProduct(
    val name: String?,
    val id: String?,
    val price: String?,
    val brand: String?,
    val category: String?,
    val variant: String?,
    val quantity: String?,
    val currency: String?
)
