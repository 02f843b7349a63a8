/*
 * An AppStartSection with a banner image and deeplink that counts as empty when the image path is
 * empty.
 */
package app.catalog

import app.startmessage2.AppStartSection

data class BannerSection(
    override val id: String,
    val bannerImage: Image2,
    val deeplink: String,
    val promotionName: String?,
) : AppStartSection(id) {
    override fun isEmpty(): Boolean = bannerImage.path.isEmpty()
}
