/*
 * A PdpAction bundling color variant products, a required simple product and an optional theme.
 */
package app.model2

import app.catalog.Product2
import app.catalog.SimpleProduct
import app.catalog.Theme

data class UpdateColorVariants(
    val colorVariantProducts: List<Product2>,
    val simple: SimpleProduct,
    val theme: Theme?
) : PdpAction()
