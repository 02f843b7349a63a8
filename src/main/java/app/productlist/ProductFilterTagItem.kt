package app.productlist

/**
 * Data class representing a selected filter to show as a tag
 */
data class ProductFilterTagItem(
    val filterCategory: String,
    val filterType: String,
    val filterLabel: String,
    val filterValue: String
)
