/*
 * Turns shop analytics values into the names and property maps sent to Segment. eventName and
 * screenName give a fixed label for each event and screen type. shopEventProperties and
 * pageProperties build Properties for an event or screen, and return null for kinds they do not
 * handle. Order completion properties are read here from the event's data layer map, while the
 * other event kinds are passed to the imported property mappers. The object holds no state, so its
 * functions can be called in any order.
 */
package app.analytics.segment

import app.core.mvi.hasNonEmptyString
import com.segment.analytics.Properties
import de.draveria.shared.domain.analytics.segment.ShopEventType
import de.draveria.shared.domain.analytics.segment.ShopScreenType
import drataVia.getPurchaseProductsV2
import analytics2.CampaignProperties as SegmentCampaignPropertiesMapper
import analytics2.CartProperties as SegmentCartPropertiesMapper
import analytics2.ClickProperties as SegmentClickEventPropertiesMapper
import analytics2.FeatureProperties as SegmentFeatureEventPropertyMapper
import analytics2.ListProperties as SegmentFilterPropertiesMapper
import analytics2.InteractionProperties as SegmentInteractionEventPropertyMapper
import analytics2.ProductProperties as SegmentProductPropertiesMapper
import analytics.club.CampaignEvent
import analytics.club.FilterEvent
import analytics.club.MarkerEvent
import analytics.club.ProductDetailEvent
import analytics.club.ProductListEvent
import analytics.club.ShopAnalyticsEvent
import analytics.club.ShopScreen

object AnalyticsMappers {

    /**
     * The when is an expression over the enum with no else branch, so adding a ShopEventType value
     * fails to compile until it gets a label here; DEEPLINK_OPENED is sent under the label
     * Referral.
     */
    fun eventName(event: ShopEventType): String {
        return when (event) {
            ShopEventType.ORDER_COMPLETED -> "Order Completed"
            ShopEventType.FEATURE_INTERACTED -> "Feature Interacted"
            ShopEventType.FEATURE_VIEWED -> "Feature Viewed"
            ShopEventType.PRODUCT_VIEWED -> "Product Viewed"
            ShopEventType.PRODUCT_LIST_VIEWED-> "Product List Viewed"
            ShopEventType.PRODUCT_ADDED_TO_CART -> "Product Added"

            ShopEventType.DEEPLINK_OPENED -> "Referral"
            ShopEventType.PRODUCT_CLICKED -> "Product Clicked"
        }
    }

    /**
     * Branches are checked top to bottom and the first match wins, so an event that is both an
     * OrderCompleted and one of the later types gets only the order mapping; an event matching no
     * branch yields null.
     */
    fun shopEventProperties(event: ShopAnalyticsEvent): Properties? {
        return when {

            event is ShopAnalyticsEvent.OrderCompleted -> Properties().apply {
                // Each data layer key is copied only when present, so a missing key leaves the
                // property out.
                event.dataLayerMap["order-orderid"]?.let { orderId ->
                    put("order_id", orderId)
                }

                if (event.dataLayerMap["order-total"] != null)
                    put("revenue", event.dataLayerMap["order-total"])

                val productProperties = event.getPurchaseProductsV2()
                if (productProperties.isNotEmpty())
                    put("products", productProperties)

                // The nested ecommerce, purchase and actionField maps are reached with safe casts;
                // if any level is missing or is not a map, actionField is null and every lookup
                // below yields null.
                val ecommerce = event.dataLayerMap["ecommerce"] as? Map<String, Any>
                val purchase = ecommerce?.get("purchase") as? Map<String, Any>
                val actionField = purchase?.get("actionField") as? Map<String, Any>
                actionField?.get("affiliation")?.let { affiliation ->
                    put("affiliation", affiliation.toString())
                }
                put("shipping", actionField?.get("shipping")?.toString())
                actionField?.get("tax")?.let { tax -> put("tax", tax.toString()) }
                actionField?.get("discount")?.let { discount ->
                    put("discount", discount.toString())
                }
                actionField?.get("coupon")?.let { coupon ->
                    put("coupon", coupon.toString())
                }

                event.dataLayerMap["currency"]
                    ?.let { currency -> put("currency", currency.toString()) }

                // The raw value becomes a boolean through its string form, which is true only for
                // the text true in any case, so TRUE gives true while 1 or yes gives false.
                event.dataLayerMap["user-first_purchase"]?.let { firstPurchase ->
                    put("user_first_purchase", firstPurchase.toString().toBoolean())
                }

                event.dataLayerMap["user-original-session-id"]?.let { originalSessionId ->
                    put("checkout_id", originalSessionId.toString())
                }

                // Written last with a fixed value, so every order completion carries the same page
                // label whatever the data layer holds.
                put("page_label", "Order Success")
            }


            // Each with block brings the mapper's extension function into scope for the event.
            event is ProductDetailEvent -> with(SegmentProductPropertiesMapper) { event.toProperties() }

            event is FilterEvent -> with(SegmentFilterPropertiesMapper) { event.toProperties() }
            event is ProductListEvent -> with(SegmentClickEventPropertiesMapper) { event.toProperties() }
            event is CampaignEvent -> with(SegmentInteractionEventPropertyMapper) { event.toProperties() }
            event is MarkerEvent -> with(SegmentFeatureEventPropertyMapper) { event.toProperties() }
            event is ShopAnalyticsEvent.ProductAddedToCart -> with(SegmentCartPropertiesMapper) { event.toQuickAddProperties() }
            event is ShopAnalyticsEvent.DeeplinkOpened -> with(SegmentCampaignPropertiesMapper) { event.campaignPropertiesOfQuery() }
            else -> null
        }
    }

    /**
     * Exhaustive like eventName, so a new ShopScreenType value must get a label here before the
     * code compiles.
     */
    fun screenName(screenType: ShopScreenType): String {
        return when (screenType) {
            ShopScreenType.HOME -> "Homepage"
            ShopScreenType.PLP -> "Product Listing"
            ShopScreenType.FILTER_PLP -> "Filters Product Listing"
            ShopScreenType.LLP -> "Looks Listing"
            ShopScreenType.FILTER_LLP -> "Filters Look Listing"
            ShopScreenType.PDP -> "Product Detail"
            ShopScreenType.WISHLIST -> "Wishlist"
            ShopScreenType.LDP -> "Looks Detail"
            ShopScreenType.CART -> "Cart"
            ShopScreenType.LOGIN -> "Sign-in/Sign-up"
            ShopScreenType.CLUB_SWITCH -> "Club Switch"
            ShopScreenType.CHECKOUT -> "Checkout"
            ShopScreenType.ORDERS -> "Orders Overlay"
            ShopScreenType.AR -> "Augmented Reality"
            ShopScreenType.AR_SURVEY -> "AR/Satisfaction Survey"
            ShopScreenType.DRAVERIA_STUDIO -> "Acme Studio"
            ShopScreenType.SEARCH -> "Search Navigation"
            ShopScreenType.SEARCH_SUGGESTION -> "Search"
            ShopScreenType.ADD_ON_PRODUCT -> "Add-on Product Overlay"
            ShopScreenType.WEBVIEW_OVERLAY -> "WebView Overlay"
            ShopScreenType.BRAND_LISTING -> "Brand Listing Page"
            ShopScreenType.CATEGORY_TREE -> "Category Tree"
            ShopScreenType.DATA_TRACKING -> "Data Tracking"
            ShopScreenType.COOKIE_DETAILS -> "Cookie Details"
            ShopScreenType.PUSH_NOTIFICATIONS -> "Push Notifications"
        }

    }

    /**
     * Only product listing and look detail screens get page properties; every other screen returns
     * null.
     */
    fun pageProperties(event: ShopScreen): Properties? {
        return when {
            event is ShopScreen.Plp -> Properties().apply {
                // search is included only when hasNonEmptyString accepts the text and page_label
                // only when it is non-null, while page_type is always written.
                if (event.searchText.hasNonEmptyString()) {
                    put("search", event.searchText)
                }
                event.pageLabel?.let { put("page_label", it) }
                put("page_type", event.pageType)
            }

            event is ShopScreen.Ldp -> Properties().apply {
                // Look detail pages always carry an empty page_type, with the look name as the
                // label.
                put("page_type", "")
                put("page_label", event.lookName)
            }

            else -> null
        }
    }
}
