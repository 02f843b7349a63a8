/*
 * Action requesting a product by sku, where loading defaults to true.
 */
package app.model2

data class GetProduct(val sku: String, val loading: Boolean = true) : PdpAction()
