/*
 * Shop screen identifiers for analytics; each constant is a ClubScreenProvider, so shop screens
 * share the same tracking interface as club screens.
 */
package de.draveria.shared.domain.analytics.segment

import analytics.club.ClubScreenProvider

enum class ShopScreenType : ClubScreenProvider {
    HOME, PLP, LLP, PDP, WISHLIST, LDP,
    CART, LOGIN, CLUB_SWITCH, CHECKOUT,
    ORDERS, AR, AR_SURVEY, DRAVERIA_STUDIO, SEARCH,
    SEARCH_SUGGESTION, ADD_ON_PRODUCT,
    WEBVIEW_OVERLAY, BRAND_LISTING, CATEGORY_TREE, FILTER_LLP,
    FILTER_PLP, DATA_TRACKING, COOKIE_DETAILS, PUSH_NOTIFICATIONS
}
