/*
 * Database form of a recently viewed product, converted into the domain RecentlyViewedProduct for
 * display.
 */
package de.draveria.android.data.product

import de.draveria.domain.entities.product.RecentlyViewedProduct

data class RecentlyViewedProductEntity(
    val id: Long? = null,
    val name: String,
    val brand: String,
    val sku: String,
    val hasStandardPriceType: Boolean,
    val originalPriceFormatted: String,
    val originalPrice: Float,
    val priceFormatted: String,
    val basePrice: String,
    val imageUrl: String,
    val timestamp: Long,
    val campaignSlug: String
) {
    /**
     * A null id becomes 0L. The campaign slug and formatted end date are taken from the passed
     * campaign entity, not from campaignSlug, and a null campaign gives "" for both.
     */
    fun toRecentlyViewedProduct(campaignEntity: RecentlyViewedCampaignEntity?): RecentlyViewedProduct {
        return RecentlyViewedProduct(
            id ?: 0L,
            name,
            brand,
            sku,
            campaignEntity?.slug ?: "",
            hasStandardPriceType,
            originalPriceFormatted,
            originalPrice,
            priceFormatted,
            basePrice,
            imageUrl,
            campaignEntity?.endDateFormatted ?: ""
        )
    }
}
