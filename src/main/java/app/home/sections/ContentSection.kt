/*
 * Closed set of home list sections, each holding the items that one section view shows.
 */
package app.home.sections

import app.search.SearchPromotionItem
import search.category.SearchCategoryItem

sealed class ContentSection {
    data class PromotionSection(val items: List<SearchPromotionItem>) : ContentSection()

    data class CategoriesSection(val items: List<SearchCategoryItem>) : ContentSection()
}
