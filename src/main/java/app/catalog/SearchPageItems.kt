/*
 * Each search page group holds either category components or promotion components, never both.
 */
package app.catalog

sealed class SearchPageItems {

    data class CategoryItems(
        val items: List<SearchPageCategoryComponent>
    ): SearchPageItems()

    data class PromotionItems(
        val items: List<SearchPagePromotionComponent>
    ): SearchPageItems()
}
