/*
 * Turns a product-list click into Segment properties. sku is always passed to putSku, while each
 * nullable field is added only when present.
 */
package analytics2

import analytics.club.ProductListEvent
import com.segment.analytics.Properties

object ClickProperties {
    fun ProductListEvent.toProperties(): Properties {
        return Properties().apply {
            clickSource?.let { put("click_source", it) }
            putSku(sku)
            variant?.let { put("variant", it) }
            position?.let { put("position", it) }
            pageLabel?.let { put("page_label", it) }
            pageType?.let { put("page_type", it) }
        }
    }
}
