/*
 * Holds one category row's title, arrow flag and click action.
 */
package search.category

data class SearchCategoryItem(
    val title: String,
    val hasArrow: Boolean,
    val onClick: () -> Unit,
)
