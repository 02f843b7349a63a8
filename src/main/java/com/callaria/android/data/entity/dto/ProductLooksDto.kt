/*
 * Converts looks slider content into a ProductLooks that holds either a slider section or null. A
 * section is built only when content exists, has a type and has at least one item. The type string
 * then selects an infusion slider or a looks slider.
 */
package com.callaria.android.data.entity.dto

import product.slider.ProductLooks
import product.slider.SliderItem
import product.slider.SliderSection

data class ProductLooksDto(val content: ProductLooksContentDto?) {

    // Tracking name of the first look item in the slider, if any
    private fun mapLookEnglishTrackingName(items: List<SliderItem>): String? =
        items.firstOrNull { it is SliderItem.BorderedLookSliderItem || it is SliderItem.LookSliderItem }?.trackingName

    /**
     * Items that map to null are removed, so a section can still end up with no items even though
     * the raw list was non-empty.
     */
    fun map(): ProductLooks =
        if (content != null && content.type != null && content.items.isNotEmpty()) {

            val title = content.title
            val button = content.button?.map()
            val prodSliderItems: List<SliderItem> = content.items.mapNotNull { it.map() }

            ProductLooks(
                when (content.type) {
                    // Only the infusion section carries a tracking name, taken from the first
                    // bordered or plain look item.
                    PDP_INFUSION_SLIDER -> SliderSection.Infusion(
                        title = title,
                        ctaButton = button,
                        items = prodSliderItems,
                        lookEnglishTrackingName = mapLookEnglishTrackingName(prodSliderItems),
                        productTheme = content.productTheme?.map()
                    )

                    PDP_LOOKS_SLIDER -> SliderSection.LooksSlider(
                        title = title,
                        ctaButton = button,
                        items = prodSliderItems,
                        productTheme = content.productTheme?.map()
                    )

                    else -> null
                }
            )
        } else {
            ProductLooks(null)
        }

    /**
     * Type strings matched against content.type to choose the section kind.
     */
    companion object {
        private const val PDP_LOOKS_SLIDER = "pdp_looks_slider"
        private const val PDP_INFUSION_SLIDER = "pdp_infusion_slider"
    }
}
