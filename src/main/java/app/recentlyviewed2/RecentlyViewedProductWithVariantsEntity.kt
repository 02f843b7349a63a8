/*
 * Groups one stored product entity with its variant entities.
 */
package app.recentlyviewed2

data class RecentlyViewedProductWithVariantsEntity(
    val productEntity: RecentlyViewedProductEntity,
    val variantsEntities: List<RecentlyViewedProductVariantEntity>
)
