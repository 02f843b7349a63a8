/*
 * Turns domain enums and analytics events into the readable names sent to Segment. The event-type,
 * identification-source and screen-type mappers are exhaustive `when` expressions over their
 * enums, so adding a constant to any of them stops compilation until it gets a name here.
 * trackingName picks a screen type from the event, or uses PlpScreen's own name, and passes it
 * through screenTypeName, so screen labels are defined in one place.
 */
package analytics.common

import de.draveria.android.dragonfly.domain.analytics.EventType
import de.draveria.android.dragonfly.domain.analytics.ScreenType
import de.draveria.android.dragonfly.domain.analytics.UserIdentificationSource
import analytics.AnalyticsEvent
import analytics.NavigationEvent
import analytics.RegistrationEvent
import analytics.ResetPasswordEvent
import analytics.ScreenEvent2
import analytics.ScreenEvent
import analytics.TrackedEvent
import analytics.WebViewScreenViewedEvent

object AnalyticsNames {

    fun EventType.eventTypeName() = when (this) {
        EventType.FEATURE_VIEWED -> "Feature Viewed"
        EventType.FEATURE_INTERACTED -> "Feature Interacted"
        EventType.PRODUCT_VIEWED -> "Product Viewed"
        EventType.PRODUCT_ADDED_TO_CART -> "Product Added"
        EventType.PRODUCT_CLICKED -> "Product Clicked"
        EventType.PRODUCT_ADDED_TO_WISHLIST -> "Product Added to Wishlist"
        EventType.PRODUCT_REMOVED_FROM_WISHLIST -> "Product Removed from Wishlist"
    }

    /**
     * AUTO_LOGIN, LOGIN and REGISTRATION each get a fixed label. The last two read the same as the
     * LOGIN and REGISTRATION screen names.
     */
    fun UserIdentificationSource.identificationSourceName() = when (this) {
        UserIdentificationSource.AUTO_LOGIN -> "Auto Login"
        UserIdentificationSource.LOGIN -> "Login"
        UserIdentificationSource.REGISTRATION -> "Registration"
    }

    /**
     * Branches are tried top down. A PlpScreen with a non-null screenName keeps that name, and one
     * with a null screenName falls back to its screen type's name. Within TrackedEvent,
     * registration, reset-password and ScreenEvent2 events are named after the screen in their
     * `from` field, not after their own screenType.
     */
    fun AnalyticsEvent.trackingName(): String = when (this) {
        is ScreenEvent.PlpScreen -> screenName ?: screenType.screenTypeName()
        is ScreenEvent -> screenType.screenTypeName()
        is WebViewScreenViewedEvent -> screenType.screenTypeName()
        is TrackedEvent -> when (this) {
            is RegistrationEvent -> from.screenTypeName()
            is ResetPasswordEvent -> from.screenTypeName()
            is ScreenEvent2 -> from.screenTypeName()
            is NavigationEvent.NavigationItemClicked -> screenType.screenTypeName()
            else -> screenType.screenTypeName()
        }
        // AnalyticsEvent is open here, so its other events get the unknown types' empty name.
        else -> ""
    }

    /**
     * For example, MY_ACCOUNT_ACCOUNT_DETAILS gives "My Personal Details" and SEARCH_MENU gives
     * "Menu". WEB_UNKNOWN and UNKNOWN share one branch and produce no visible name.
     */
    fun ScreenType.screenTypeName() = when (this) {
        ScreenType.HOMEPAGE -> "Homepage"
        ScreenType.WISHLIST -> "Wishlist"
        ScreenType.PLP -> "Product Listing"
        ScreenType.PDP -> "Product Detail"
        ScreenType.LOGIN -> "Login"
        ScreenType.REGISTRATION -> "Registration"
        ScreenType.RESET_PASSWORD -> "Reset Password"
        ScreenType.CHECKOUT -> "Checkout"
        ScreenType.CART -> "Cart"
        ScreenType.SEARCH -> "Search"
        ScreenType.SEARCH_MENU -> "Menu"
        ScreenType.MY_ACCOUNT -> "My Account Overview"
        ScreenType.MY_ACCOUNT_ORDERS -> "My Orders"
        ScreenType.MY_ACCOUNT_ACCOUNT_DETAILS -> "My Personal Details"
        ScreenType.MY_ACCOUNT_ADDRESSES -> "My Addresses"
        ScreenType.MY_ACCOUNT_NEWSLETTERS -> "My Newsletters"
        ScreenType.MY_ACCOUNT_NOTIFICATIONS -> "My Notifications"
        ScreenType.MY_ACCOUNT_PUSH_NOTIFICATIONS -> "Push Notifications"
        ScreenType.HELPCENTER -> "Helpcenter"
        ScreenType.PRIVACY_POLICY -> "Privacy Policy"
        ScreenType.IMPRINT -> "Imprint"
        ScreenType.TERMS_AND_CONDITIONS -> "Terms and conditions"
        ScreenType.COOKIE_DETAILS -> "Cookie Details"
        ScreenType.COOKIE_SETTINGS -> "Cookie Settings"
        ScreenType.WEB_UNKNOWN, ScreenType.UNKNOWN -> ""
    }
}
