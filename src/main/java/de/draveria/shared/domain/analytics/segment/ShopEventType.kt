package de.draveria.shared.domain.analytics.segment

import analytics.ClubEventProvider

/**
 * List of analytics event types of the shop
 */
enum class ShopEventType : ClubEventProvider {
    ORDER_COMPLETED,
    FEATURE_INTERACTED,
    FEATURE_VIEWED,
    PRODUCT_VIEWED,
    PRODUCT_LIST_VIEWED,
    PRODUCT_ADDED_TO_CART,
    DEEPLINK_OPENED,
    /**
     * Shop-only event; ClubEventType has no PRODUCT_CLICKED counterpart.
     */
    PRODUCT_CLICKED
}
