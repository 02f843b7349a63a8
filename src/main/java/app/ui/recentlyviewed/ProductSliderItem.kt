/*
 * Wraps a recently viewed product as a slider item whose id is the product's SKU.
 */
package app.ui.recentlyviewed

import de.draveria.domain.entities.product.RecentlyViewedProduct

data class ProductSliderItem(val product: RecentlyViewedProduct) : SliderItem(product.sku) {
    override fun toString() = "RvpSliderItemProduct(product=$product)"
}
