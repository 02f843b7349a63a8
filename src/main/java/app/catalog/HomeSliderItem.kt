/*
 * One home slider entry; it counts as empty only when both its title and its image path are blank.
 */
package app.catalog

data class HomeSliderItem(
    val id: String,
    val title: String,
    val image: Image2,
    val link: String,
    val trackingName: String?,
    val ctaText: String? = null
) {

    fun isEmpty() =
        title.isBlank() && image.path.isBlank()
}
