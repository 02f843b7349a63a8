/*
 * Describes one checkout product, with every field, price and quantity included, kept as a
 * nullable string.
 */
package com.callaria.android.web.entities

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
