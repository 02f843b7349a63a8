package analytics

import de.draveria.android.dragonfly.domain.analytics.ScreenType

/**
 * A Dragonfly screen was viewed; each event names the screen it is tracked on. Only the screens
 * whose view models track it so far.
 */
sealed class ScreenEvent(val screenType: ScreenType) : AnalyticsEvent {

    data object SearchMenuScreen : ScreenEvent(ScreenType.SEARCH_MENU)

    data object SearchScreen : ScreenEvent(ScreenType.SEARCH)

    data object CartScreen : ScreenEvent(ScreenType.CART)

    data object WishlistScreen : ScreenEvent(ScreenType.WISHLIST)

    data object HomepageScreen : ScreenEvent(ScreenType.HOMEPAGE)

    data object PdpScreen : ScreenEvent(ScreenType.PDP)

    /** The listing screen names its page type and label, and may name the screen. */
    data class PlpScreen(val screenName: String?, val type: String, val label: String) : ScreenEvent(ScreenType.PLP)

    data object MyAccountScreen : ScreenEvent(ScreenType.MY_ACCOUNT)

    data object CookieSettingsScreen : ScreenEvent(ScreenType.COOKIE_SETTINGS)

    data object CookieDetailsScreen : ScreenEvent(ScreenType.COOKIE_DETAILS)

    data object PushNotificationsScreen : ScreenEvent(ScreenType.MY_ACCOUNT_PUSH_NOTIFICATIONS)
}
