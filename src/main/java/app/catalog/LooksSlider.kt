/*
 * A list entry that groups a titled slider's items, subtitle button and call-to-action item.
 */
package app.catalog

data class LooksSlider(
    val title: String,
    val bigSliderSubtitleButton: HomeItemButton,
    val items: List<LookSliderItem>,
    val sliderCtaItem: SliderCtaItem
) : LookListItem()
