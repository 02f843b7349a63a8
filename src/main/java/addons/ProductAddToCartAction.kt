/*
 * Add-to-cart request for an optional SKU; the reducer reads neither of its fields.
 */
package addons

data class ProductAddToCartAction(val sku: String?, val quantity: Int) : AddOnAction()
