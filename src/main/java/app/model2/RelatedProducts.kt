/*
 * Groups products with an optional theme, defaulting to an empty list and null theme.
 */
package app.model2

import app.catalog.Product2
import app.catalog.Theme

data class RelatedProducts(
    val products: List<Product2> = emptyList(),
    val theme: Theme? = null
)
