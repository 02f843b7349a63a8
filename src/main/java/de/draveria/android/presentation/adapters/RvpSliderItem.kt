/*
 * Holds the product list shown by one slider row, empty by default.
 */
package de.draveria.android.presentation.adapters

import de.draveria.domain.entities.product.RecentlyViewedProduct

data class RvpSliderItem(val recentlyViewedProducts: List<RecentlyViewedProduct> = emptyList())
