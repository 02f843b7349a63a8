/*
 * Models screen-view analytics events as a sealed hierarchy, so a when over ScreenViewedEvent can
 * be exhaustive. Each subtype fixes one ScreenType at construction. Most subtypes are singletons,
 * while Plp carries a nullable screen name, a type and a label.
 */
package analytics

import de.draveria.android.dragonfly.domain.analytics.ScreenType

sealed class ScreenViewedEvent(val screenType: ScreenType) : AnalyticsEvent {

    data object Cart : ScreenViewedEvent(screenType = ScreenType.CART)

    data object CookieDetails : ScreenViewedEvent(screenType = ScreenType.COOKIE_DETAILS)

    data object CookieSettings : ScreenViewedEvent(screenType = ScreenType.COOKIE_SETTINGS)

    data object Homepage : ScreenViewedEvent(screenType = ScreenType.HOMEPAGE)

    /**
     * Plp is the only variant that holds data, so as a data class two Plp events with equal fields
     * compare equal.
     */
    data class Plp(
        val screenName: String?,
        val type: String,
        val label: String
    ) : ScreenViewedEvent(screenType = ScreenType.PLP)

    data object PushNotifications : ScreenViewedEvent(screenType = ScreenType.MY_ACCOUNT_PUSH_NOTIFICATIONS)

    data object MyAccount : ScreenViewedEvent(screenType = ScreenType.MY_ACCOUNT)

    data object Pdp : ScreenViewedEvent(screenType = ScreenType.PDP)

    data object Wishlist : ScreenViewedEvent(screenType = ScreenType.WISHLIST)

    data object Search : ScreenViewedEvent(screenType = ScreenType.SEARCH)

    data object SearchMenu : ScreenViewedEvent(screenType = ScreenType.SEARCH_MENU)
}
