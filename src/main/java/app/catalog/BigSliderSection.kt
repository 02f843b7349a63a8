/*
 * An AppStartSection holding a slider list with an optional title, button, CTA item and promotion
 * name, and only the slider decides whether it is empty.
 */
package app.catalog

import app.startmessage2.AppStartSection

data class BigSliderSection(
    override val id: String,
    val title: String?,
    val sectionButton: HomeItemButton?,
    val slider: List<HomeSliderItem>,
    val sliderCtaItem: SliderCtaItem?,
    val promotionName: String?,
) : AppStartSection(id) {
    override fun isEmpty(): Boolean = slider.isEmpty()
}
