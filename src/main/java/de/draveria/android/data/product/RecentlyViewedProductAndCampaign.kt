/*
 * Pairs one stored recently viewed product with its campaign row.
 */
package de.draveria.android.data.product

data class RecentlyViewedProductAndCampaign(
    val campaignEntity: RecentlyViewedCampaignEntity,
    val recentlyViewedProduct: RecentlyViewedProductEntity
)
