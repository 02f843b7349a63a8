/*
 * Turns club-side analytics enums and events into the names and property bags sent to Segment.
 * eventName and screenName are exhaustive enum lookups that return fixed display strings.
 * eventProperties and screenProperties build a Properties object for each event subtype, either
 * inline or by delegating to per-feature property builders. Events with nothing to attach give
 * null. The mapper holds no state, so its functions can be called in any order.
 */
package app.analytics.segment

import analytics.club.ClubEvent
import analytics.club.ClubScreenEvent
import analytics.club.MarkerEvent
import analytics.club.CampaignEvent
import analytics.club.FilterEvent
import analytics.club.ProductDetailEvent as ProductEvent
import analytics2.CampaignProperties
import analytics2.CartProperties
import analytics2.FeatureProperties
import analytics2.InteractionProperties
import analytics2.ListProperties
import analytics2.ProductProperties
import com.segment.analytics.Properties
import de.draveria.shared.domain.analytics.segment.ClubEventType
import de.draveria.shared.domain.analytics.segment.ClubScreenType
import drataVia.toValueMap

object ClubSegmentMapper {

    /**
     * As an expression, this when must cover every ClubEventType constant, so a new constant fails
     * to compile until it gets a name here. Several names differ from their constant; for example,
     * DEEPLINK_OPENED is sent as "Referral" and PRODUCT_ADDED_TO_CART as "Product Added".
     */
    fun eventName(eventType: ClubEventType): String =
        when (eventType) {
            ClubEventType.ORDER_COMPLETED -> "Order Completed"
            ClubEventType.FEATURE_INTERACTED -> "Feature Interacted"
            ClubEventType.PRODUCT_VIEWED -> "Product Viewed"
            ClubEventType.PRODUCT_LIST_VIEWED -> "Product List Viewed"
            ClubEventType.FEATURE_VIEWED -> "Feature Viewed"
            ClubEventType.PRODUCT_ADDED_TO_CART -> "Product Added"
            ClubEventType.DEEPLINK_OPENED -> "Referral"
        }

    /**
     * Order completion is built inline. The other listed subtypes call extension builders, which
     * are only in scope inside with(...) on their holder. Any other ClubEvent gets null.
     */
    fun eventProperties(event: ClubEvent): Properties? =
        when (event) {
            is ClubEvent.OrderCompleted -> {
                val properties = Properties()
                properties.put("order_id", event.orderId)
                properties.put("revenue", event.revenue)
                // Each product becomes a value map. For an order with no products the key is left
                // out entirely rather than sent as an empty list.
                val products = event.products.map { it.toValueMap() }
                if (products.isNotEmpty()) {
                    properties.put("products", products)
                }
                // Optional fields are added only when non-null, so an order without a coupon has
                // no coupon key at all.
                event.checkoutId?.let { properties.put("checkout_id", it) }
                event.affiliation?.let { properties.put("affiliation", it) }
                event.shipping?.let { properties.put("shipping", it) }
                event.tax?.let { properties.put("tax", it) }
                event.discount?.let { properties.put("discount", it) }
                event.coupon?.let { properties.put("coupon", it) }
                event.currency?.let { properties.put("currency", it) }
                event.isUserFirstPurchase?.let { properties.put("user_first_purchase", it) }
                // page_label is the same fixed text for every completed order and is not taken
                // from the event.
                properties.put("page_label", "Order Success")
                properties
            }
            is ProductEvent -> with(ProductProperties) { event.toProperties() }
            is FilterEvent -> with(ListProperties) { event.toProperties() }
            is CampaignEvent -> with(InteractionProperties) { event.toProperties() }
            is MarkerEvent -> with(FeatureProperties) { event.toProperties() }
            is ClubEvent.ProductAddedToCart -> with(CartProperties) { event.toAddToCartProperties() }
            is ClubEvent.DeeplinkOpened -> with(CampaignProperties) { event.campaignPropertiesOfSession() }
            else -> null
        }

    /**
     * Like eventName, this is exhaustive over ClubScreenType, so a new screen constant needs a
     * display name here before the code compiles.
     */
    fun screenName(screenType: ClubScreenType): String =
        when (screenType) {
            ClubScreenType.LOGIN -> "Login"
            ClubScreenType.REGISTRATION -> "Registration"
            ClubScreenType.COP -> "Campaign Overview"
            ClubScreenType.MY_ACCOUNT -> "My Account"
            ClubScreenType.CDP -> "Campaign Detail"
            ClubScreenType.CUP -> "Campaign Upcoming Overview"
            ClubScreenType.PDP -> "Product Detail"
            ClubScreenType.RVP -> "Recently Viewed Products"
            ClubScreenType.CART -> "Cart"
            ClubScreenType.RAF -> "Refer a Friend"
            ClubScreenType.CHECKOUT -> "Checkout"
            ClubScreenType.WEB_VIEW -> "WebView"
            ClubScreenType.DATA_TRACKING -> "Data Tracking"
            ClubScreenType.SPLASH_GATE -> "Splash Gate"
            ClubScreenType.RESET_PASSWORD -> "Reset Password"
        }

    /**
     * Only the campaign detail screen event carries properties, with its campaign identifier sent
     * as page_label. Every other screen event gives null.
     */
    fun screenProperties(event: ClubScreenEvent): Properties? =
        when (event) {
            is ClubScreenEvent.CdpEvent -> {
                val properties = Properties()
                properties.put("page_label", event.campaignIdentifier)
                properties
            }
            else -> null
        }
}
