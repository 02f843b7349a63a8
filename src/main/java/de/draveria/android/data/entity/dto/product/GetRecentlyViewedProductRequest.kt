/*
 * Wraps a list of recently viewed product parameters into a single request object.
 */
package de.draveria.android.data.entity.dto.product

data class GetRecentlyViewedProductRequest(
    val products: List<RecentlyViewedProductRequestParameter>
)
