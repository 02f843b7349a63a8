package app.model2

/**
 * Loads the related products by their skus.
 */
data class FetchRelatedProducts(val skus: List<String>) : PdpAction()
