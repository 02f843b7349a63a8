/*
 * Carries loaded products to the reducer; an empty list replaces any state list that isn't empty.
 */
package app.recentlyviewed3

import de.draveria.domain.entities.product.RecentlyViewedProduct

data class LoadRecentlyViewedProducts(
    val productsData: List<RecentlyViewedProduct> = emptyList(),
) : RecentlyViewedAction()
