/*
 * Converts a product variant between its domain form and a storage entity that also records the
 * parent product's SKU. Stock status is stored as its string key and parsed back when the domain
 * object is rebuilt.
 */
package app.recentlyviewed2

import de.draveria.domain.entities.product.RecentlyViewedProductVariant
import de.draveria.domain.entities.product.StockStatus

/**
 * Entity to store each Variant of a product
 */
data class RecentlyViewedProductVariantEntity(
    val sku: String,
    val parentSku: String,
    val name: String,
    val availableStock: Long,
    val stockStatus: String,
    val priceFormatted: String,
    val simpleSku: String,
    val price: Float,
    val originalPriceFormatted: String
) {

    fun toRecentlyViewedProductVariant(): RecentlyViewedProductVariant? {
        // If the stored key matches no StockStatus, the whole variant becomes null instead of
        // failing; the product mapper's mapNotNull then skips it.
        val stockStatus = StockStatus.fromStringValue(this.stockStatus) ?: return null

        return RecentlyViewedProductVariant(
            name,
            sku,
            simpleSku,
            availableStock,
            stockStatus,
            priceFormatted,
            price,
            originalPriceFormatted
        )
    }

    companion object {

        fun fromRecentlyViewedProductVariant(
            variant: RecentlyViewedProductVariant,
            parentSku: String
        ): RecentlyViewedProductVariantEntity {
            // parentSku comes from the caller, not from the variant, and a null
            // originalPriceFormatted is stored as an empty string.
            return RecentlyViewedProductVariantEntity(
                sku = variant.sku,
                parentSku = parentSku,
                name = variant.name,
                availableStock = variant.availableStock,
                stockStatus = variant.stockStatus.key,
                priceFormatted = variant.priceFormatted,
                simpleSku = variant.simpleSku,
                price = variant.price,
                originalPriceFormatted = variant.originalPriceFormatted ?: ""
            )
        }
    }
}
