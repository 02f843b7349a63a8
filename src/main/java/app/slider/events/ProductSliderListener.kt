/*
 * Callbacks for product slider and look interactions: clicks, scrolls, views, deeplinks and bound
 * products. Every one defaults to a no-op, so implementers override only what they track.
 */
package app.slider.events

import app.catalog.Product2
import app.content.BaseView

interface ProductSliderListener : BaseView {
    fun onProductClicked(product: Product2, lookTrackingName: String) {}
    fun onSliderScrolled(sliderName: String?) {}
    fun onSliderSelected(sliderName: String?) {}
    fun onSliderViewed(sliderName: String?) {}
    fun onProductsBound(sliderName: String, products: List<Product2>) {}
    fun onProductSkuClicked(productSku: String, lookTrackingName: String) {}
    fun onDeeplinkClicked(deeplink: String, lookTrackingName: String) {}
    fun onLookClicked(lookTrackingName: String) {}
    fun onMoreClicked() {}
    fun onLookViewed(lookTrackingName: String) {}
}
