/*
 * One slider entry with texts, an image and an optional deeplink.
 */
package app.catalog

data class PlpSliderItem(
    val preTitle: String,
    val title: String,
    val ctaText: String,
    val image: Image2,
    val deeplink: String?,

)
