/*
 * Cart event carrying the list of recently viewed products to display.
 */
package app.cart

import de.draveria.domain.entities.product.RecentlyViewedProduct

data class ShowRecentlyViewedProducts(
    val products: List<RecentlyViewedProduct>
) : CartEvent()
