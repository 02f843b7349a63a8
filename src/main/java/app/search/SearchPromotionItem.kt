/*
 * Holds one promotion row's label, image URL, and click action.
 */
package app.search

data class SearchPromotionItem(
    val text: String,
    val imageUrl: String,
    val onClick: () -> Unit,
)
