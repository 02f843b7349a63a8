/*
 * Action in the CartAction family carrying a list of RecentlyViewedProduct, which may be empty.
 */
package de.draveria.domain.cart

import de.draveria.domain.entities.product.RecentlyViewedProduct

data class ShowRecentlyViewedProducts(val products: List<RecentlyViewedProduct>) : CartAction()
