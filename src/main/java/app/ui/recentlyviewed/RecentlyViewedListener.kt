/*
 * Callbacks for actions on recently viewed products. Removal is reported by list position, not by
 * product.
 */
package app.ui.recentlyviewed

import de.draveria.domain.entities.product.RecentlyViewedProduct

interface RecentlyViewedListener {
    fun onProductClick(product: RecentlyViewedProduct)
    fun onItemRemoved(position: Int)
    fun onAddToCartClick(product: RecentlyViewedProduct)
    fun onWishlistClick(product: RecentlyViewedProduct)
}
