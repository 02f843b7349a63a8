/*
 * Cart event requesting that a product be added in a quantity; sizeSelected defaults to true.
 */
package app.cart

import de.draveria.domain.entities.product.Product

data class AddToCart(
    val product: Product,
    val quantity: Int,
    val sizeSelected: Boolean = true
) : CartEvent()
