/*
 * Action delivering a product, with recently-viewed marking off by default.
 */
package app.productdetail

import de.draveria.domain.entities.product.Product

data class UpdateProductDetails(
    val product: Product,
    val shouldMarkAsRecentlyViewed: Boolean = false
) : ProductAction()
