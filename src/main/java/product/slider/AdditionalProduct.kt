/*
 * Holds one sku's size, stock, current and optional original price, names and image URL.
 */
package product.slider

import app.catalog.Price2

data class AdditionalProduct(
    val sku: String,
    val size: String,
    val quantity: Int,
    val isSoldOut: Boolean,
    val price: Price2,
    val originalPrice: Price2?,
    val name: String,
    val brandName: String?,
    val imageUrl: String
)
