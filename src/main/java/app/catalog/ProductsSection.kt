/*
 * App start section listing products with an optional title, button, slider item and theme.
 */
package app.catalog

import app.startmessage2.AppStartSection

data class ProductsSection(
    override val id: String,
    val title: String?,
    val sectionButton: HomeItemButton?,
    val products: List<ProductBase> = listOf(),
    val sliderCtaItem: SliderCtaItem? = null,
    val promotionName: String? = null,
    val theme: Theme?
) : AppStartSection(id) {
    /**
     * A title or button alone never makes the section non-empty.
     */
    override fun isEmpty(): Boolean = products.isEmpty()
}
