/*
 * Cart action carrying a product and the quantity to add.
 */
package de.draveria.domain.cart

import de.draveria.domain.entities.product.Product

data class AddToCartDeffered(val product: Product, val quantity: Int) : CartAction()
