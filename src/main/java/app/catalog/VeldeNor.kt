/*
 * Holds an entry with a mood image, a product list and next and previous look links, and the
 * product list may mix ProductBase kinds.
 */
package app.catalog

data class VeldeNor(
    val id: String,
    val name: String,
    val trackingName: String,
    val urlKey: String,
    val description: String?,
    val color: String?,
    val isLandscape: Boolean,
    val productListItems: List<ProductBase>,
    val moodImage: Image2,
    val nextLookLink: String?,
    val prevLookLink: String?,
    val productTheme: Theme?,
) {
    /**
     * Keeps only the Product2 entries in their order and drops other ProductBase subtypes, so the
     * result may be empty.
     */
    fun getFilteredProductItems(): List<Product2> {
        return productListItems.filterIsInstance<Product2>()
    }
}
