/*
 * Carries replacement content for the product section whose id equals configId; the reducer
 * rebuilds that section from these fields while keeping its id.
 */
package app.homepage

import app.catalog.HomeItemButton
import app.catalog.ProductBase
import app.catalog.SliderCtaItem
import app.catalog.Theme

data class UpdateProducts(
    val configId: String,
    val title: String?,
    val button: HomeItemButton?,
    val cta: SliderCtaItem?,
    val content: List<ProductBase>,
    val promotionName: String?,
    val theme: Theme?
) : HomepageAction()
