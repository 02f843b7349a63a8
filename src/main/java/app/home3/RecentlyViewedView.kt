/*
 * Slider callback that can show recently viewed products or an empty state.
 */
package app.home3

import app.ui.recentlyviewed.SliderCallback
import de.draveria.domain.entities.product.RecentlyViewedProduct

interface RecentlyViewedView : SliderCallback {

    fun showRecentlyViewed(products: List<RecentlyViewedProduct>)

    fun showEmptyState()
}
