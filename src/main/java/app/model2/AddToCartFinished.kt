/*
 * A PdpAction whose only payload is whether adding to cart succeeded.
 */
package app.model2

data class AddToCartFinished(val success: Boolean) : PdpAction()
