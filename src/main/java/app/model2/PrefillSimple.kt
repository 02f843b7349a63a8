/*
 * Action that sets the page's simple and delivery delay info directly.
 */
package app.model2

import app.catalog.DeliveryDelayInfo
import app.catalog.SimpleProduct

data class PrefillSimple(
    val simple: SimpleProduct,
    val deliveryDelayInfo: DeliveryDelayInfo?,
) : PdpAction()
