/*
 * Pairs a home slider item with a padding value for one category bubble.
 */
package app.slider.events

import app.catalog.HomeSliderItem

data class CategoryBubblesAdapterItem(
    val categoryBubble: HomeSliderItem,
    val paddingPx: Int
)
