/*
 * Merges the promotion, slider product, SKU action and product-looks callbacks into one type. Its
 * two extra methods default to doing nothing, so implementers override only what they use.
 */
package app.slider.events

import promotion.PdpSliderType
import promotion.SkuActionListener

interface PdpSliderListener :
    PromotionListener,
    SliderProductListener,
    SkuActionListener,
    ProductLooksSliderListener {
    fun onButtonClicked(
        url: String,
        pdpSliderType: PdpSliderType = PdpSliderType.Default,
        promotionName: String? = null,
    ) {
    }

    fun onSliderCtaShown(promotionName: String?) {
    }
}
