/*
 * Sealed slider section with a title, optional CTA button, item list and optional theme, in a
 * looks variant and an Infusion variant.
 */
package product.slider

import app.catalog.HomeItemButton
import app.catalog.Theme

sealed class SliderSection {
    abstract val title: String
    abstract val ctaButton: HomeItemButton?
    abstract val items: List<SliderItem>
    abstract val productTheme: Theme?

    data class LooksSlider(
        override val title: String,
        override val ctaButton: HomeItemButton?,
        override val items: List<SliderItem>,
        override val productTheme: Theme?
    ) : SliderSection()

    /**
     * Differs from LooksSlider only by the extra optional lookEnglishTrackingName.
     */
    data class Infusion(
        override val title: String,
        override val ctaButton: HomeItemButton?,
        override val items: List<SliderItem>,
        val lookEnglishTrackingName: String?,
        override val productTheme: Theme?
    ) : SliderSection()
}
