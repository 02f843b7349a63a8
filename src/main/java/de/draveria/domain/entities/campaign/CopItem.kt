/*
 * Models the kinds of content item shown on an app start page and turns any of them into a
 * placeholder AppStartSection. Each subclass holds the data for one kind of section.
 * toEmptySection checks which subclass it has and pairs the item's id with blank content kept in
 * private fields. CopItemType maps a type string, ignoring case, to one of its constants.
 */
package de.draveria.domain.entities.campaign

import app.startmessage2.AppStartSection
import de.draveria.shared.domain.headerbarbanner.HeaderBarBanner
import de.draveria.domain.entities.Image
import de.draveria.domain.entities.ThemeDay
import de.draveria.domain.entities.product.RecentlyViewedProduct

sealed class CopItem(open val id: String) {
    /**
     * Blank campaign that toEmptySection uses for CampaignCopItem: its strings are empty, its
     * lists are empty and most nullable fields are null. Because it is a property of the sealed
     * base, every CopItem instance builds its own copy.
     */
    private val emptyCampaign = Campaign(
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        null,
        "",
        "",
        null,
        null,
        null,
        listOf(),
        null,
        null,
        null,
        null,
        null,
        null,
        listOf(),
        null,
        false,
        false,
        0,
        true
    )
    private val emptyHeaderBarBanner = HeaderBarBanner(
        null, null, null, null, null, null, false
    )
    /**
     * Image with an empty first argument and fixed dimensions. Only emptyCarbonNeutral uses it.
     */
    private val emptyCarbonNeutralImage =
        Image("", 1530, 330)
    /**
     * Arguments follow CarbonNeutral's order (title, url, trackingName, image), the same order
     * toCarbonNeutralDomain uses.
     */
    private val emptyCarbonNeutral = CarbonNeutral("", "", "", emptyCarbonNeutralImage)

    data class TopPromotionalBarCopItem(
        override val id: String,
        val backgroundColor: String,
        val topPromotionalBar: List<TopPromotionalBarTab>
    ) : CopItem(id)

    data class CarbonNeutralCopItem(
        override val id: String,
        val title: String,
        val url: String,
        val image: Image,
        val trackingName: String
    ) : CopItem(id){
        // Passes the fields in a different order from their declaration here: image goes last and
        // trackingName comes before it. This matches the order of CarbonNeutral's parameters.
        fun toCarbonNeutralDomain(): CarbonNeutral {
            return CarbonNeutral(
                title,
                url,
                trackingName,
                image
            )
        }
    }

    data class HeaderBarBannerCopItem(
        override val id: String,
        val bannerId: String,
        val name: String?,
        val mobileText: String?,
        val backgroundColor: String?,
        val fontColor: String?,
        val link: String?,
        val dismissible: Boolean
    ) : CopItem(id){
        /**
         * Copies all seven banner fields in order. bannerId, not the item's id, becomes the
         * banner's first value.
         */
        fun toHeaderBarBannerDomain(): HeaderBarBanner {
            return HeaderBarBanner(
                bannerId,
                name,
                mobileText,
                backgroundColor,
                fontColor,
                link,
                dismissible
            )
        }
    }

    data class CampaignCopItem(
        override val id: String,
        val campaign: Campaign
    ) : CopItem(id)

    data class ThemeDayBannerCopItem(
        override val id: String,
        val themeDay: ThemeDay
    ) : CopItem(id)

    data class RecentlyViewedProductsSliderCopItem(
        override val id: String,
        val recentlyViewedProducts: List<RecentlyViewedProduct>
    ) : CopItem(id)

    data class PromoSliderCopItem(
        override val id: String,
        val title: String,
        val promoSliderItems: List<PromoSliderItem>
    ) : CopItem(id)

    data class WelmeLinSliderCopItem(
        override val id: String,
        val title: String,
        val campaigns: List<Campaign>
    ) : CopItem(id)


    /**
     * The when needs no else because CopItem is sealed. Adding a subclass without a branch here
     * stops the code from compiling. Every branch keeps the item's id, so the placeholder can be
     * matched to the item it stands for.
     */
    fun toEmptySection(): AppStartSection {
        return when (this) {
            is HeaderBarBannerCopItem -> {
                HeaderBarBannerSection(
                    id,
                    emptyHeaderBarBanner
                )
            }
            is CarbonNeutralCopItem -> {
                CarbonNeutralSection(
                    id,
                    emptyCarbonNeutral
                )
            }
            is CampaignCopItem -> {
                CampaignSection(
                    id,
                    emptyCampaign
                )
            }
            is ThemeDayBannerCopItem -> {
                ThemeDayBannerSection(
                    id,
                    ThemeDay(null, null)
                )
            }
            is RecentlyViewedProductsSliderCopItem -> {
                RecentlyViewedProductsSliderSection(
                    id,
                    listOf()
                )
            }
            is PromoSliderCopItem -> {
                PromoSliderSection(
                    id,
                    "",
                    listOf()
                )
            }
            is WelmeLinSliderCopItem -> {
                WelmeLinSliderSection(
                    id,
                    "",
                    listOf()
                )
            }
            is TopPromotionalBarCopItem -> {
                // Unlike the other branches, this one passes the item's own topPromotionalBar
                // list. It replaces only backgroundColor with an empty string.
                TopPromotionalBarSection(
                    id,
                    "",
                    topPromotionalBar
                )
            }
        }
    }

    /**
     * typeString is the form used when matching. It does not always mirror the constant's name:
     * CARBON_NEUTRAL matches "carbon_banner" and TOP_PROMOTIONAL_BANNER matches
     * "top_promotional_bar".
     */
    enum class CopItemType(private val typeString: String) {
        TOP_PROMOTIONAL_BANNER("top_promotional_bar"),
        CAMPAIGN("campaign"),
        THEME_DAY_BANNER("theme_day_banner"),
        RECENTLY_VIEWED_SLIDER("recently_viewed_slider"),
        PROMO_SLIDER("promo_slider"),
        HEADER_BAR_BANNER("header_bar_banner"),
        CARBON_NEUTRAL("carbon_banner"),
        UPCOMING_CAMPAIGNS_SLIDER("upcoming_campaign_slider");

        companion object {
            /**
             * Scans the constants in declaration order and returns the first whose typeString
             * equals the input with case ignored. For example, "Promo_Slider" gives PROMO_SLIDER,
             * while "carbon_neutral" or an empty string gives null.
             */
            fun from(typeString: String): CopItemType? {
                CopItemType.values().forEach {
                    if (it.typeString.equals(typeString, true)) {
                        return it
                    }
                }
                return null
            }
        }
    }
}
