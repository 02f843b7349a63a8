/*
 * Holds one recently viewed product variant's name, SKUs, stock and prices; the original formatted
 * price defaults to null when not given.
 */
package de.draveria.domain.entities.product

data class RecentlyViewedProductVariant(
    val name: String,
    val sku: String,
    val simpleSku: String,
    val availableStock: Long,
    val stockStatus: StockStatus,
    val priceFormatted: String,
    val price: Float,
    val originalPriceFormatted: String? = null,
)
