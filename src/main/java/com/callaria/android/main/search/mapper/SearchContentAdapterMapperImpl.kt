/*
 * Turns search page content into list sections, keeping the order of content.items: each
 * CategoryItems block becomes a CategoriesSection and each PromotionItems block becomes a
 * PromotionSection. Every item gets a click lambda that sends its action through handleAction to
 * the listener, and promotions also report their tracking name.
 */
package com.callaria.android.main.search.mapper

import app.catalog.ActionComponent
import app.catalog.NavigationAction
import app.catalog.SearchPageContent
import app.catalog.SearchPageItems
import search.category.SearchCategoryItem
import app.search.SearchPromotionItem
import search5.SearchItemFactory
import searchui.SearchItemListener
import app.home.sections.ContentSection

class SearchContentAdapterMapperImpl : SearchItemFactory {

    override fun buildSearchItems(
        content: SearchPageContent,
        searchItemListener: SearchItemListener
    ): List<ContentSection> {
        // The when is used as a value, so it must cover every SearchPageItems subtype, and any new
        // subtype needs its own branch here.
        return content.items.map { baseComponent ->
            when (baseComponent) {
                is SearchPageItems.CategoryItems -> {
                    ContentSection.CategoriesSection(
                        baseComponent.items.map { category ->
                            SearchCategoryItem(category.title, category.showArrow) {
                                handleAction(category, searchItemListener)
                            }
                        }
                    )
                }
                is SearchPageItems.PromotionItems -> {
                    ContentSection.PromotionSection(
                        baseComponent.items.map { promotion ->
                            SearchPromotionItem(promotion.title, promotion.image.path) {
                                handleAction(promotion, searchItemListener)
                                // Tracking runs on every promotion click after handleAction, even
                                // when no action matched.
                                searchItemListener.trackItemClick(promotion.trackingName)
                            }
                        }
                    )
                }
            }
        }

    }

    /**
     * Only the first action counts. For example, [NavigateToDeeplink(a), NavigateToCategory(b)]
     * calls openDeeplink(a). An empty list or any other action type does nothing.
     */
    private fun handleAction(
        actionComponent: ActionComponent,
        searchItemListener: SearchItemListener
    ) {
        val action = actionComponent.actions.firstOrNull()
        when (action) {
            is NavigationAction.NavigateToCategory -> {
                searchItemListener.openUrl(action.url)
            }
            is NavigationAction.NavigateToDeeplink -> {
                searchItemListener.openDeeplink(action.url)
            }
            else -> Unit
        }
    }
}
