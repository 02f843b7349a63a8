package app.model2

/**
 * The product details section was opened for this simple.
 */
data class TrackSkuDetails(val simpleSku: String) : PdpAction()
