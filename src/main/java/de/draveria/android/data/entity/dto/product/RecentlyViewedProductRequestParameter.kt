/*
 * Pairs a non-null campaign slug with a product SKU for one request.
 */
package de.draveria.android.data.entity.dto.product

data class RecentlyViewedProductRequestParameter(
    val campaignSlug: String,
    val productSKU: String
)
