/*
 * Converts one entry of a campaign page's component list into a CopItem, choosing the kind from
 * its type string. A return null inside any argument aborts the whole conversion. So an unmatched
 * type, or a component missing a required field, gives the caller null instead of an item.
 */
package de.draveria.android.data.entity.dto.campaign

import app.core.mvi.hasElements
import de.draveria.domain.entities.campaign.Campaign
import de.draveria.domain.entities.campaign.CopItem
import text.translate
import translation.AppTranslator

data class CampaignListComponentDto(
    val type: String,
    val content: CampaignComponentContentDto?,
) {

    /**
     * The list index becomes the item id, so index 3 gives "3". Campaign entries are looked up in
     * currentCampaigns, so that list must already hold the mapped campaigns.
     */
    fun map(
        index: Int,
        currentCampaigns: List<Campaign>,
        appTranslator: AppTranslator?,
    ): CopItem? {
        return when (CopItem.CopItemType.from(type)) {
            CopItem.CopItemType.CAMPAIGN -> {
                CopItem.CampaignCopItem(
                    id = index.toString(),
                    campaign = currentCampaigns.firstOrNull {
                        // If no campaign carries the referenced id, for example idCampaign "42"
                        // with no such campaign, the component is dropped.
                        it.id == content?.idCampaign
                    } ?: return null,
                )
            }
            CopItem.CopItemType.THEME_DAY_BANNER -> {
                CopItem.ThemeDayBannerCopItem(
                    id = index.toString(),
                    themeDay = content?.themeDay?.map() ?: return null,
                )
            }
            // Built without reading content, with an empty product list.
            CopItem.CopItemType.RECENTLY_VIEWED_SLIDER -> {
                CopItem.RecentlyViewedProductsSliderCopItem(
                    id = index.toString(),
                    recentlyViewedProducts = listOf(),
                )
            }
            CopItem.CopItemType.PROMO_SLIDER -> {
                // Needs a title and at least one item whose map is non-null; an empty result drops
                // the slider.
                CopItem.PromoSliderCopItem(
                    id = index.toString(),
                    title = content?.let {
                        // Null content drops the component, and past this check content is known
                        // to be non-null.
                        it.title.translate(appTranslator)
                    } ?: return null,
                    promoSliderItems = content.items?.mapNotNull { item ->
                        item.map(appTranslator)
                    }?.takeIf { it.isNotEmpty() } ?: return null,
                )
            }
            // Only the banner id is required. Missing text becomes an empty string, and {{DATE}}
            // is replaced with today's date as dd.MM.yyyy before translation. dismissible defaults
            // to false.
            CopItem.CopItemType.HEADER_BAR_BANNER -> {
                CopItem.HeaderBarBannerCopItem(
                    id = index.toString(),
                    bannerId = content?.id ?: return null,
                    name = content.name,
                    mobileText = (content.mobileText ?: "").formatBannerText()
                        .translate(appTranslator),
                    backgroundColor = content.backgroundColor,
                    fontColor = content.fontColor,
                    link = content.link,
                    dismissible = content.dismissible ?: false,
                )
            }
            // All four fields are required, and any one missing drops the item.
            CopItem.CopItemType.CARBON_NEUTRAL -> {
                CopItem.CarbonNeutralCopItem(
                    id = index.toString(),
                    title = content?.title ?: return null,
                    url = content.link ?: return null,
                    image = content.image?.map() ?: return null,
                    trackingName = content.trackingName ?: return null,
                )
            }
            CopItem.CopItemType.UPCOMING_CAMPAIGNS_SLIDER -> {
                CopItem.WelmeLinSliderCopItem(
                    id = index.toString(),
                    title = content?.title ?: return null,
                    campaigns = content.welmeLin?.mapNotNull {
                        // Unlike the promo slider, an empty list left after dropping unmapped
                        // campaigns is kept; only a missing list drops the item.
                        it.mapForCupSlider(appTranslator)
                    } ?: return null,
                )
            }

            CopItem.CopItemType.TOP_PROMOTIONAL_BANNER -> {
                CopItem.TopPromotionalBarCopItem(
                    id = index.toString(),
                    backgroundColor = content?.backgroundColor ?: return null,
                    // a bar is only shown when it has more than one tab
                    topPromotionalBar = content.topPromotionalBar?.takeIf {
                        it.hasElements && it.size > 1
                    }?.mapNotNull { topBarDto ->
                        topBarDto.map(appTranslator)
                    } ?: return null,
                )
            }
            else -> null
        }
    }
}
