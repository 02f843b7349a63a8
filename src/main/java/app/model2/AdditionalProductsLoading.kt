package app.model2

/**
 * The additional products are being loaded.
 */
object AdditionalProductsLoading : PdpAction()
