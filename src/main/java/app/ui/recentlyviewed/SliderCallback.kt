/*
 * Callbacks for selecting a recently viewed product in the slider or closing the slider.
 */
package app.ui.recentlyviewed

import de.draveria.domain.entities.product.RecentlyViewedProduct

interface SliderCallback {
    fun onProductSelected(product: RecentlyViewedProduct)
    fun onSliderClosed()
}
