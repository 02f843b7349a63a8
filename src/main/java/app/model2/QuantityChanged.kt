package app.model2

/**
 * The quantity chosen for the cart.
 */
data class QuantityChanged(val quantity: Int) : PdpAction()
