/*
 * Names the kinds of analytics events; ProductWishlistEvent picks one of its two wishlist values.
 */
package de.draveria.android.dragonfly.domain.analytics

enum class EventType {
    FEATURE_INTERACTED,
    PRODUCT_VIEWED,
    FEATURE_VIEWED,
    PRODUCT_ADDED_TO_CART,
    PRODUCT_CLICKED,
    PRODUCT_ADDED_TO_WISHLIST,
    PRODUCT_REMOVED_FROM_WISHLIST,
}
