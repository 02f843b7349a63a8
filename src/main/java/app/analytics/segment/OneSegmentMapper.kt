/*
 * Maps the One event and screen enums to Segment names and builds property bags for One events. A
 * completed order is read from a loosely typed data-layer map, and nested ecommerce values are
 * reached through safe casts. Marker events reuse the shared feature builder. Unhandled events
 * give null.
 */
package app.analytics.segment

import analytics.club.MarkerEvent
import analytics.club.OneEvent
import analytics2.FeatureProperties
import com.segment.analytics.Properties
import de.draveria.shared.domain.analytics.segment.OneEventType
import de.draveria.shared.domain.analytics.segment.OneScreenType
import drataVia.getPurchaseProducts

object OneSegmentMapper {

    fun eventName(eventType: OneEventType): String =
        when (eventType) {
            OneEventType.PLACEHOLDER -> "Placeholder"
            OneEventType.ORDER_COMPLETED -> "Order Completed"
        }

    fun eventProperties(event: OneEvent): Properties? =
        when (event) {
            is OneEvent.PlaceholderEvent -> {
                val properties = Properties()
                properties.put("order_id", event.orderId)
                properties
            }
            is OneEvent.OrderCompleted -> {
                val properties = Properties()
                // Keys are looked up exactly as written. A missing key just leaves that property
                // out.
                val map = event.dataLayerMap
                map["order-orderid"]?.let { properties.put("order_id", it) }
                map["order-total"]?.let { properties.put("revenue", it) }
                val products = event.getPurchaseProducts()
                if (products.isNotEmpty()) {
                    properties.put("products", products)
                }
                // Walks ecommerce, then purchase, then actionField. If any level is absent or is
                // not a map, the result is null and every actionField property below is skipped.
                val purchaseActionField = (((map["ecommerce"] as? Map<String, Any>)
                    ?.get("purchase") as? Map<String, Any>)
                    ?.get("actionField") as? Map<String, Any>)
                purchaseActionField?.get("affiliation")?.toString()?.let { properties.put("affiliation", it) }
                properties.put("shipping", purchaseActionField?.get("shipping")?.toString())
                purchaseActionField?.get("tax")?.toString()?.let { properties.put("tax", it) }
                purchaseActionField?.get("discount")?.toString()?.let { properties.put("discount", it) }
                purchaseActionField?.get("coupon")?.toString()?.let { properties.put("coupon", it) }
                map["currency"]?.toString()?.let { properties.put("currency", it) }
                // The flag arrives as text. String.toBoolean gives true only for "true" in any
                // letter case, so "1" or "yes" becomes false.
                map["user-first_purchase"]?.toString()?.let { properties.put("user_first_purchase", it.toBoolean()) }
                // Here checkout_id is filled from the original session id in the data layer.
                map["user-original-session-id"]?.toString()?.let { properties.put("checkout_id", it) }
                properties.put("page_label", "Order Success")
                properties
            }
            is MarkerEvent -> with(FeatureProperties) { event.toProperties() }
            else -> null
        }

    /**
     * Exhaustive over OneScreenType, so a new constant needs a name here before it compiles.
     */
    fun screenName(screenType: OneScreenType): String =
        when (screenType) {
            OneScreenType.LOGIN -> "Login"
            OneScreenType.ONBOARDING -> "Onboarding"
            OneScreenType.DUMMY -> "dummy"
            OneScreenType.CART -> "Cart"
            OneScreenType.CHECKOUT -> "Checkout"
        }

}
