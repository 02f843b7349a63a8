/*
 * Defines shop analytics events as a closed family of data classes and singletons, each passing a
 * fixed event type and a screen to TypedEvent. Some subtypes pin the screen themselves, while
 * others take it from the caller. The extra interfaces group events by the payload they carry:
 * product detail, product list, campaign label, filters, or none.
 */
package analytics.club

import de.draveria.shared.domain.analytics.segment.ShopEventType
import de.draveria.shared.domain.analytics.segment.ShopScreenType

/**
 * Because the class is sealed, a when over its subtypes can be exhaustive without an else branch,
 * so adding a subtype makes such whens fail to compile until they handle it.
 */
sealed class ShopAnalyticsEvent(
    override val eventType: ShopEventType,
    override val screenType: ClubScreenProvider
) : TypedEvent(eventType, screenType) {
    /**
     * The screen is always CHECKOUT, and the map's key and value types are unchecked, so readers
     * must cast entries themselves.
     */
    data class OrderCompleted(val dataLayerMap: Map<*, *>) : ShopAnalyticsEvent(
        eventType = ShopEventType.ORDER_COMPLETED,
        screenType = ShopScreenType.CHECKOUT
    )

    /**
     * The screen comes from clickSource, so an add from PDP reports PDP; quantity defaults to 1.
     */
    data class ProductAddedToCart(
        val sku: String,
        val quantity: Int = 1,
        val clickSource: ShopScreenType
    ) : ShopAnalyticsEvent(
        eventType = ShopEventType.PRODUCT_ADDED_TO_CART,
        screenType = clickSource
    )

    /**
     * productId defaults to sku, so ProductViewed("A1", ...) reports productId "A1" unless one is
     * passed.
     */
    data class ProductViewed(
        override val sku: String,
        override val name: String,
        override val price: Float,
        override val currency: String,
        override val availableStock: Int,
        override val productId: String = sku
    ) : ShopAnalyticsEvent(
        eventType = ShopEventType.PRODUCT_VIEWED,
        screenType = ShopScreenType.PDP
    ), ProductDetailEvent

    /**
     * Only screenType and sku are required; every other field is null unless given.
     */
    data class ProductClicked(
        override val screenType: ShopScreenType,
        override val sku: String,
        override val clickSource: String? = null,
        override val variant: String? = null,
        override val position: Int? = null,
        override val pageLabel: String? = null,
        override val pageType: String? = null,
    ) : ShopAnalyticsEvent(
        eventType = ShopEventType.PRODUCT_CLICKED,
        screenType = screenType
    ), ProductListEvent

    /**
     * This event and the two switch-related events below share FEATURE_INTERACTED, so only the
     * class and interactionLabel tell them apart.
     */
    data class BottomNavigationClick(
        override val interactionLabel: String,
        override val screenType: ShopScreenType,
    ) : ShopAnalyticsEvent(
        eventType = ShopEventType.FEATURE_INTERACTED,
        screenType = screenType
    ), CampaignEvent

    /**
     * Unlike its siblings, the screen is pinned to HOME.
     */
    data class SpaceSwitchTooltipClick(
        override val interactionLabel: String,
    ) : ShopAnalyticsEvent(
        eventType = ShopEventType.FEATURE_INTERACTED,
        screenType = ShopScreenType.HOME
    ), CampaignEvent

    data class SpaceSwitcherClick(
        override val interactionLabel: String,
        override val screenType: ShopScreenType,
    ) : ShopAnalyticsEvent(
        eventType = ShopEventType.FEATURE_INTERACTED,
        screenType = screenType,
    ), CampaignEvent

    data class DeeplinkOpened(
        val url: String,
        val referrer: String?,
        val parameters: Map<String, String>,
        override val screenType: ShopScreenType,
    ) : ShopAnalyticsEvent(
        eventType = ShopEventType.DEEPLINK_OPENED,
        screenType = screenType
    )

    /**
     * Each pair holds a SKU and its position in the list; sorting and filters stay null unless
     * supplied.
     */
    data class ProductListViewed(
        override val listLabel: String,
        override val screenType: ShopScreenType,
        override val productsSkusWithPosition: List<Pair<String, Int>>,
        override val pageLabel: String? = null,
        override val pageType: String? = null,
        val sorting: Pair<String, String>? = null,
        val filters: Map<String, List<String>>? = null
    ) : ShopAnalyticsEvent(
        eventType = ShopEventType.PRODUCT_LIST_VIEWED,
        screenType = screenType
    ), FilterEvent

    /**
     * Singleton with no payload, so every emission is identical.
     */
    object FeatureViewed : ShopAnalyticsEvent(
        eventType = ShopEventType.FEATURE_VIEWED,
        screenType = ShopScreenType.HOME
    ), MarkerEvent

    /**
     * Singleton interaction pinned to HOME with a constant label, so all instances compare equal.
     */
    object EmptyFeatureInteraction : ShopAnalyticsEvent(
        eventType = ShopEventType.FEATURE_INTERACTED,
        screenType = ShopScreenType.HOME,
    ), CampaignEvent {
        override val interactionLabel: String = ""
    }
}
