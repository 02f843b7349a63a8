/*
 * One cart line: a product SKU and its requested quantity.
 */
package app.cart2

data class AddToCartProductItem(val sku: String, val quantity: Int)
