package app.model2

/**
 * Loads the looks that show this product.
 */
data class FetchProductLooks(val sku: String) : PdpAction()
