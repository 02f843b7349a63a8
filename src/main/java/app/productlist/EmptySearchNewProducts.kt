/*
 * Holds an optional product list and an optional theme, both null by default.
 */
package app.productlist

import app.catalog.ProductBase
import app.catalog.Theme

data class EmptySearchNewProducts(
    val products: List<ProductBase>? = null,
    val theme: Theme? = null
)
