/*
 * Club analytics event kinds, each usable wherever a ClubEventProvider is expected.
 */
package de.draveria.shared.domain.analytics.segment

import analytics.ClubEventProvider

enum class ClubEventType: ClubEventProvider {
    ORDER_COMPLETED,
    FEATURE_INTERACTED,
    PRODUCT_VIEWED,
    PRODUCT_LIST_VIEWED,
    FEATURE_VIEWED,
    PRODUCT_ADDED_TO_CART,
    DEEPLINK_OPENED
}
