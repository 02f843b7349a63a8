package app.model2

/**
 * Opens a product by its URL key.
 */
data class FetchProductSummaryAction(val urlKey: String) : PdpAction()
