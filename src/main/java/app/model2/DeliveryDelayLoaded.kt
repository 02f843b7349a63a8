package app.model2

import app.catalog.BadgesData

/**
 * The badges configuration arrived; its delivery delay info is shown on the product.
 */
data class DeliveryDelayLoaded(val deliveryDelay: BadgesData) : PdpAction()
