/*
 * Maps a recently viewed product between its domain model and a flat storage entity.
 * toRecentlyViewedProduct rebuilds the domain object. It takes the campaign slug and end date from
 * a separately supplied campaign entity, not from the stored campaignSlug field, and converts each
 * variant through the variant entity's own mapper. fromRecentlyViewedProduct goes the other way
 * and stamps the entity with a timestamp given by the caller.
 */
package app.recentlyviewed2

import de.draveria.domain.entities.product.RecentlyViewedProduct
import de.draveria.domain.entities.product.StockStatus
import de.draveria.domain.entities.product.TwoMHObject

/**
 * Entity to store a Product
 */
data class RecentlyViewedProductEntity(
    val id: Long? = null,
    val name: String,
    val brand: String,
    val sku: String,
    val xcartSku: String,
    val hasStandardPriceType: Boolean,
    val originalPriceFormatted: String,
    val originalPrice: Float,
    val priceFormatted: String,
    val price: Float,
    val basePrice: String,
    val imageUrl: String,
    val timestamp: Long,
    val campaignSlug: String,
    val stockStatus: String,
    val simpleSku: String,
    val deliveryPromise: String,
    val twoMHObject: List<TwoMHObject>,
    val lastCheapestPrice: Float? = null,
    val formattedLastCheapestPrice: String? = null
) {

    /**
     * Both arguments may be null. A null campaign gives an empty slug and an empty end date
     * string, and null variants give an empty list.
     */
    fun toRecentlyViewedProduct(
        campaignEntity: RecentlyViewedCampaignEntity?,
        variants: List<RecentlyViewedProductVariantEntity>? = null
    ): RecentlyViewedProduct {
        val campaignSlug = campaignEntity?.slug ?: ""
        val endDateString = campaignEntity?.endDateFormatted ?: ""
        // A variant whose stored stock status matches no StockStatus maps to null and is dropped
        // here, so the result can hold fewer variants than were passed in.
        val mappedVariants = variants?.mapNotNull { it.toRecentlyViewedProductVariant() } ?: emptyList()

        // Arguments are positional, so their order must match the RecentlyViewedProduct
        // constructor; the stored stock status string is parsed back here.
        return RecentlyViewedProduct(
            name,
            brand,
            sku,
            xcartSku,
            campaignSlug,
            hasStandardPriceType,
            originalPriceFormatted,
            priceFormatted,
            price,
            basePrice,
            imageUrl,
            endDateString,
            mappedVariants,
            StockStatus.fromStringValue(stockStatus),
            simpleSku,
            deliveryPromise,
            twoMHObject,
            lastCheapestPrice,
            formattedLastCheapestPrice
        )
    }

    companion object {

        fun fromRecentlyViewedProduct(
            product: RecentlyViewedProduct, timestamp: Long
        ): RecentlyViewedProductEntity {
            // The id keeps its default of null. A missing stock status or delivery promise on the
            // product is stored as an empty string.
            return RecentlyViewedProductEntity(
                name = product.name,
                brand = product.brand,
                sku = product.sku,
                xcartSku = product.xcartSku,
                hasStandardPriceType = product.hasStandardPriceType,
                originalPriceFormatted = product.originalPriceFormatted,
                originalPrice = 0.0f, // not taken from the product
                priceFormatted = product.priceFormatted,
                price = product.price,
                basePrice = product.basePrice,
                imageUrl = product.imageUrl,
                timestamp = timestamp,
                campaignSlug = product.campaignSlug,
                stockStatus = product.stockStatus?.key ?: "",
                simpleSku = product.simpleSku,
                deliveryPromise = product.deliveryPromise ?: "",
                twoMHObject = product.twoMHObject,
                lastCheapestPrice = product.lastCheapestPrice,
                formattedLastCheapestPrice = product.formattedLastCheapestPrice
            )
        }
    }
}
