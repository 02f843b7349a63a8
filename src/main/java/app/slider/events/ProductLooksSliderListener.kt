/*
 * Adds a selection hook for look items to the product slider callbacks. The hook is empty by
 * default, so implementers may skip it.
 */
package app.slider.events

import product.slider.DeeplinkItem
import promotion.PdpSliderType

interface ProductLooksSliderListener : ProductSliderListener {
    fun onProductLooksItemSelected(
        productLooksSliderItem: DeeplinkItem,
        pdpSliderType: PdpSliderType,
    ) {
    }
}
