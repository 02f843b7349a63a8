package app.productdetail

import de.draveria.domain.entities.product.RecentlyViewedProduct

/**
 * Written as missing (ProductReducer keeps the list, ProductDetailViewModel leaves it to the reducer).
 */
data class RecentlyViewedLoadedAction(val recentlyViewedProducts: List<RecentlyViewedProduct>) : ProductAction()
