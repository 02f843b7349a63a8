/*
 * Describes one wishlist add or remove tap for analytics, passing TrackedEvent an event type and
 * the screen it happened on.
 */
package de.draveria.android.dragonfly.domain.analytics

import analytics.TrackedEvent

/**
 * The isAdded flag chooses the event type: true gives PRODUCT_ADDED_TO_WISHLIST and false gives
 * PRODUCT_REMOVED_FROM_WISHLIST.
 */
data class ProductWishlistEvent(
    val productId: String,
    val productIndex: Int? = null,
    val pageType: String? = null,
    val pageLabel: String? = null,
    val clickSource: ClickSource,
    val isAdded: Boolean,
    override val screenType: ScreenType,
): TrackedEvent(
    if (isAdded) EventType.PRODUCT_ADDED_TO_WISHLIST else EventType.PRODUCT_REMOVED_FROM_WISHLIST,
    screenType,
) {
    enum class ClickSource {
        HOMEPAGE_PRODUCT_PROMO_BANNER, PLP, PDP, CART, WISHLIST
    }
}
