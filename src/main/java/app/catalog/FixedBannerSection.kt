/*
 * A start-page banner section with an image, a deeplink and an optional promotion name, which
 * counts as empty when the image path is empty.
 */
package app.catalog

import app.startmessage2.AppStartSection

data class FixedBannerSection(
    override val id: String,
    val bannerImage: Image,
    val deeplink: String,
    val promotionName: String?,
): AppStartSection(id) {
    override fun isEmpty(): Boolean {
        return bannerImage.path.isEmpty()
    }
}
