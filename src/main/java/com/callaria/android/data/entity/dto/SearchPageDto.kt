/*
 * Turns the search page payload into SearchPageContent. map hands the component list to mapItems,
 * which walks the components in order and uses each type to build either a promotion group or a
 * category group. Each item inside goes through mapPromotionItem or mapSearchNavListItem, and
 * items that these return null for are dropped. Components of any other type are skipped without
 * error, so the result can hold fewer groups than the input.
 */
package com.callaria.android.data.entity.dto

import app.catalog.NavigationAction
import app.catalog.Image2
import app.catalog.SearchPageCategoryComponent
import app.catalog.SearchPageContent
import app.catalog.SearchPageItems
import app.catalog.SearchPagePromotionComponent

import com.callaria.android.data.entity.Mappable

data class SearchPageDto(
    val components: List<SearchPageComponentDto>
) : Mappable<SearchPageContent> {

    private fun mapImage(
        searchPageImageDto: SearchPageImageDto
    ) : Image2 {
        return Image2(
            path = searchPageImageDto.path,
            width = searchPageImageDto.width,
            height = searchPageImageDto.height
        )
    }

    /**
     * Adds one group per recognized component even when all its items are dropped, so a group may
     * be empty. For example, two promotion_cards components and one unknown component give two
     * PromotionItems groups.
     */
    private fun mapItems(components: List<SearchPageComponentDto>): List<SearchPageItems> {
        val items = mutableListOf<SearchPageItems>()
        components.forEach { componentDto ->
            when (componentDto.type) {
                PROMOTION_CARDS_TYPE -> {
                    val itemsList = mutableListOf<SearchPagePromotionComponent>()
                    componentDto.content.items.forEach {
                        mapPromotionItem(it)?.let { promotionCardItem ->
                            itemsList.add(promotionCardItem)
                        }
                    }
                    items.add(SearchPageItems.PromotionItems(items = itemsList))
                }
                SEARCH_NAV_LIST_TYPE -> {
                    val itemsList = mutableListOf<SearchPageCategoryComponent>()
                    componentDto.content.items.forEach {
                        mapSearchNavListItem(it)?.let { searchNavListItem ->
                            itemsList.add(searchNavListItem)
                        }
                    }
                    items.add(SearchPageItems.CategoryItems(items = itemsList))
                }
            }
        }

        return items
    }

    /**
     * Needs both id and trackingName, while image and title are non-null in the item type. Tap
     * events for which NavigationAction.fromAction returns null are left out of actions.
     */
    private fun mapPromotionItem(
        searchPageItemDto: SearchPageItemDto
    ): SearchPagePromotionComponent? {
        val id = searchPageItemDto.id ?: return null
        val image = mapImage(searchPageItemDto.image)
        val title = searchPageItemDto.title
        val trackingName = searchPageItemDto.trackingName ?: return null
        val navigationActions = searchPageItemDto.events.onTap.mapNotNull {
            NavigationAction.fromAction(it.action, it.params?.url)
        }

        return SearchPagePromotionComponent(
            id = id,
            title = title,
            trackingName = trackingName,
            image = image,
            actions = navigationActions,
        )
    }

    /**
     * Requires showArrow, and the item is dropped without it. Unlike promotion items, trackingName
     * may be null here. Tap events are filtered the same way.
     */
    private fun mapSearchNavListItem(searchPageItemDto: SearchPageItemDto): SearchPageCategoryComponent? {
        return searchPageItemDto.showArrow?.let { showArrow ->
            val title = searchPageItemDto.title
            val trackingName = searchPageItemDto.trackingName
            val navigationActions = searchPageItemDto.events.onTap.mapNotNull {
                NavigationAction.fromAction(it.action, it.params?.url)
            }

            SearchPageCategoryComponent(
                title = title,
                showArrow = showArrow,
                trackingName = trackingName,
                actionList = navigationActions
            )
        }
    }

    override fun map(): SearchPageContent {
        return SearchPageContent(items = mapItems(components))
    }
}

/**
 * These strings must match the payload's component type values exactly, or the component is
 * silently dropped.
 */
private const val PROMOTION_CARDS_TYPE = "promotion_cards"
private const val SEARCH_NAV_LIST_TYPE = "search_nav_list"
