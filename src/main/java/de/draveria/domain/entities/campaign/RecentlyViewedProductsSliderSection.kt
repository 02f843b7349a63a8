/*
 * App start section that shows recently viewed products in a slider.
 */
package de.draveria.domain.entities.campaign

import app.startmessage2.AppStartSection
import de.draveria.domain.entities.product.RecentlyViewedProduct

data class RecentlyViewedProductsSliderSection(
    override val id: String,
    val products: List<RecentlyViewedProduct>
) : AppStartSection(id) {

    /**
     * Empty exactly when the product list has no entries; the id plays no part in this check.
     */
    override fun isEmpty(): Boolean =
        products.isEmpty()
}
