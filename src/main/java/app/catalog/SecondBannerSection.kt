/*
 * Second-banner section that HomeItem builds for both SECOND_BANNER and PORTRAIT_BANNER items.
 */
package app.catalog

import app.startmessage2.AppStartSection

data class SecondBannerSection(
    override val id: String,
    val bannerImage: Image2,
    val deeplink: String,
    val title: String?,
    val subTitle: String?,
    val ctaText: String?,
    val promotionName: String?
) : AppStartSection(id) {
    /**
     * Uses isEmpty, so a path of only whitespace still counts as content.
     */
    override fun isEmpty(): Boolean = bannerImage.path.isEmpty()
}
