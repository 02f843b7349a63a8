/*
 * Cart event carrying a product and quantity whose add is deferred.
 */
package app.cart

import de.draveria.domain.entities.product.Product

data class AddToCartDeferred(
    val product: Product,
    val quantity: Int
) : CartEvent()
