/*
 * Pairs one stored campaign entity with a product and its variants.
 */
package app.recentlyviewed2

data class RecentlyViewedProductAndCampaign (
    val campaignEntity: RecentlyViewedCampaignEntity,
    val recentlyViewedProduct: RecentlyViewedProductWithVariantsEntity
)
