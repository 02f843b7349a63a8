/*
 * Maps a product-detail event to Segment product properties.
 */
package analytics2

import analytics.club.ClubEvent
import analytics.club.ProductDetailEvent
import com.segment.analytics.Properties

object ProductProperties {
    fun ProductDetailEvent.toProperties(): Properties {
        return Properties().apply {
            put("product_id", productId)
            putSku(sku)
            putName(name)
            putPrice(price.toString().toDouble())
            putCurrency(currency)
            put("available_stock", availableStock)
            if(this@toProperties is ClubEvent.ProductViewed) {
                variantHash?.let { put("variant", it) }
            }
        }
    }
}
