/*
 * Records a product detail view with its SKU, name and price, always tracked as PRODUCT_VIEWED on
 * ScreenType.PDP.
 */
package analytics

import de.draveria.android.dragonfly.domain.analytics.EventType
import de.draveria.android.dragonfly.domain.analytics.ScreenType
import de.draveria.android.dragonfly.domain.entities.product.Price

data class ProductViewed(val sku: String, val name: String, val price: Price) :
    TrackedEvent(eventType = EventType.PRODUCT_VIEWED, screenType = ScreenType.PDP)
