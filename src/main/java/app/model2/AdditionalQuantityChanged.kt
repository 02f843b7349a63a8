package app.model2

/**
 * The quantity chosen for the additional product.
 */
data class AdditionalQuantityChanged(val quantity: Int) : PdpAction()
