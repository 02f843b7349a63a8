/*
 * Cart event reporting a successful add, with product, quantity and optional delivery message.
 */
package app.cart

import de.draveria.domain.entities.product.Product

data class AddToCartSucceeded(
    val product: Product,
    val quantity: Int,
    val deliveryMessage: String?
) : CartEvent()
