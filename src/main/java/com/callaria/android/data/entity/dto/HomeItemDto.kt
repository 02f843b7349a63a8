/*
 * Turns one raw home item into a HomeItem, or into null when its type string is not a known
 * HomeItemType. map resolves the type first, then builds each part from the content: links by rel,
 * image, slider items, button, CTA item, promotion bar and look. For promotion bar items the
 * content items feed mapPromotionBar instead of the slider.
 */
package com.callaria.android.data.entity.dto

import app.catalog.HomeItem
import app.catalog.NavigationAction
import app.catalog.PromotionBar
import app.catalog.PromotionBarItem
import com.callaria.android.domain.entity.HomeItemType

data class HomeItemDto(
    val id: Int?,
    val type: String,
    val title: String?,
    val subtitle: String?,
    val ctaText: String?,
    val name: String?,
    val content: HomeItemContentDto,
    val button: HomeItemButtonDto?,
) {

    /**
     * Returns null for other types or when content has no items list; an empty list still gives an
     * empty PromotionBar.
     */
    private fun mapPromotionBar(type: HomeItemType, content: HomeItemContentDto): PromotionBar? {
        if (type != HomeItemType.PROMOTION_BAR) return null
        // Items lacking a title, short title or tracking name are skipped
        val promotionBarItems = content.items?.mapNotNull { item ->
            val title = item.title ?: return@mapNotNull null
            val shortTitle = item.shortTitle ?: return@mapNotNull null
            val trackingName = item.trackingName ?: return@mapNotNull null
            // Tap events that NavigationAction.fromAction turns into null are dropped, and missing
            // events give an empty list.
            PromotionBarItem(
                title = title,
                shortTitle = shortTitle,
                trackingName = trackingName,
                onTapActions = item.events?.onTap?.mapNotNull { event ->
                    NavigationAction.fromAction(event.action, event.params?.url)
                } ?: emptyList(),
            )
        } ?: return null
        return PromotionBar(promotionBarItems)
    }

    fun map(index: Int): HomeItem? {
        // When several links share a rel the first one wins; a missing rel leaves the URL null.
        val itemsLink = content.links?.firstOrNull { it.rel == REL_ITEMS }?.href
        val deeplink = content.links?.firstOrNull { it.rel == REL_DEEPLINK }?.href

        // An unknown type drops the whole item.
        val homeItemType = HomeItemType.fromTypeString(type) ?: return null

        val image = content.image?.phone?.map()
        val items = when (homeItemType) {
            HomeItemType.PROMOTION_BAR -> {
                null
            }

            else -> content.items?.mapNotNull {
                // Slider items whose map returns null are left out.
                it.map(homeItemType, name)
            }
        }
        val button = button?.map()
        val sliderCtaItem = content.sliderCtaItem?.map()
        val promotionBar = mapPromotionBar(homeItemType, content)
        val veldeNor = content.look?.map()
        // The id comes from the item's position in the list, not from the id field.
        return HomeItem(
            id = index.toString(),
            type = homeItemType,
            title = title,
            subtitle = subtitle,
            ctaText = ctaText,
            name = name,
            image = image,
            slider = items,
            sliderCtaItem = sliderCtaItem,
            promotionBar = promotionBar,
            button = button,
            contentUrl = itemsLink,
            deeplink = deeplink,
            look = veldeNor,
        )
    }

    private companion object {
        private const val REL_DEEPLINK = "deeplink"
        private const val REL_ITEMS = "items"
    }
}
