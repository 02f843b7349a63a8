/*
 * Enumerates the screens an analytics event can be tied to; ProductWishlistEvent takes one as its
 * screenType and forwards it to TrackedEvent.
 */
package de.draveria.android.dragonfly.domain.analytics

enum class ScreenType {
    HOMEPAGE,
    WISHLIST,
    PDP,
    PLP,
    LOGIN,
    REGISTRATION,
    RESET_PASSWORD,
    CHECKOUT,
    CART,
    SEARCH,
    SEARCH_MENU,
    MY_ACCOUNT,
    MY_ACCOUNT_ORDERS,
    MY_ACCOUNT_ACCOUNT_DETAILS,
    MY_ACCOUNT_ADDRESSES,
    MY_ACCOUNT_NEWSLETTERS,
    MY_ACCOUNT_NOTIFICATIONS,
    MY_ACCOUNT_PUSH_NOTIFICATIONS,
    HELPCENTER,
    PRIVACY_POLICY,
    IMPRINT,
    TERMS_AND_CONDITIONS,
    WEB_UNKNOWN,
    COOKIE_SETTINGS,
    COOKIE_DETAILS,
    UNKNOWN,
}
