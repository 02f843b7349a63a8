/*
 * A look slider bubble that can turn itself into a HomeSliderItem.
 */
package app.catalog

data class LookSliderItem(
    val id: String,
    val name: String,
    val urlKey: String,
    val ctaText: String,
    val image: Image2,
    val link: String
) : LookBubbleBase() {
    /**
     * Maps fields by position, drops urlKey and passes null as the fifth argument.
     */
    fun toSliderEntry(): HomeSliderItem {
        return HomeSliderItem(
            id,
            name,
            image,
            link,
            null,
            ctaText
        )
    }
}
