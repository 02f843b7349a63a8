package app.model2

/**
 * Loads the fabric samples of this simple.
 */
data class FetchFabricSamples(val sku: String) : PdpAction()
