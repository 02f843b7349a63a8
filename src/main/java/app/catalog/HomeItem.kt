/*
 * Turns one home-feed entry into the matching AppStartSection by switching on its type. Every
 * field except id and type is optional. Each branch passes on only the fields its section needs.
 * Null deeplinks and sliders become empty values, but the look and promotion-bar branches give
 * null when that data is absent.
 */
package app.catalog

import app.startmessage2.AppStartSection
import app.util2.orDefault
import com.callaria.android.domain.entity.HomeItemType

data class HomeItem(
    val id: String,
    val type: HomeItemType,
    val title: String?,
    val subtitle: String?,
    val ctaText: String?,
    val name: String?,
    val image: Image2?,
    val slider: List<HomeSliderItem>?,
    val sliderCtaItem: SliderCtaItem?,
    val promotionBar: PromotionBar?,
    val button: HomeItemButton?,
    val contentUrl: String?,
    val deeplink: String?,
    val look: VeldeNor?,
) {

    /**
     * Gives null only for SINGLE_LOOK_PROMOTION without a look, or PROMOTION_BAR without a
     * promotionBar; for example, a BANNER with a null deeplink still builds a section, with an
     * empty deeplink.
     */
    fun toItem(): AppStartSection? =
        when (type) {
            HomeItemType.BANNER ->
                BannerSection(id, image.orDefault(), deeplink.orEmpty(), name)

            HomeItemType.FIXED_BANNER ->
                FixedBannerSection(id, image.orDefault(), deeplink.orEmpty(), name)

            HomeItemType.BIG_SLIDER ->
                BigSliderSection(id, title, button, slider.orEmpty(), sliderCtaItem, name)

            // The product list always starts empty here, and no theme is set.
            HomeItemType.PRODUCT_SLIDER ->
                ProductsSection(id, title, button, emptyList(), promotionName = name, theme = null)

            HomeItemType.CATEGORY_BUBBLES_SLIDER ->
                CategoryBubblesSliderSection(id, slider.orEmpty())

            HomeItemType.SECOND_BANNER, HomeItemType.PORTRAIT_BANNER ->
                SecondBannerSection(id, image.orDefault(), deeplink.orEmpty(), title, subtitle, ctaText, name)

            HomeItemType.SINGLE_LOOK_PROMOTION -> {
                val trackingName = id
                // The button's link becomes the section's deeplink; with no button, both the
                // deeplink and the CTA text are empty.
                val promotionName = button?.link.orEmpty()
                val promotionTitle = title.orEmpty()
                val promotionCTAButtonTitle = button?.title.orEmpty()

                look?.let {
                    SingleLookPromotionSection(
                        id = trackingName,
                        deeplink = promotionName,
                        title = promotionTitle,
                        ctaText = promotionCTAButtonTitle,
                        look = it)
                }
            }

            HomeItemType.PROMOTION_BAR -> {
                promotionBar?.let { PromotionBarSection(id, it) }
            }
        }
}
