/*
 * Wraps a nullable list of recently viewed product DTOs, each converted by its own map.
 */
package de.draveria.android.data.entity.dto.product

data class RecentlyViewedProductListDto(
    val products: List<RecentlyViewedProductDto>?
)
