/*
 * Sealed set of entries a slider can show: a product, a CTA item, or a look image in plain or
 * bordered form, each with a tracking name.
 */
package product.slider

import app.catalog.Image2
import app.catalog.Product2
import app.catalog.SliderCtaItem

sealed class SliderItem {
    abstract val trackingName: String

    data class ProductItem(
        override val trackingName: String,
        val content: Product2
    ) : SliderItem()

    data class CtaSliderItem(
        override val trackingName: String,
        val content: SliderCtaItem
    ) : SliderItem()

    /**
     * Both look variants also implement DeeplinkItem, so they carry a deeplink; the bordered one
     * adds a color string.
     */
    data class LookSliderItem(
        override val trackingName: String,
        override val deeplink: String,
        val name: String?,
        val ctaText: String?,
        val image: Image2
    ) : SliderItem(), DeeplinkItem

    data class BorderedLookSliderItem(
        override val trackingName: String,
        override val deeplink: String,
        val name: String?,
        val ctaText: String?,
        val color: String,
        val image: Image2
    ) : SliderItem(), DeeplinkItem
}
