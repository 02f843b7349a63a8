/*
 * Lists the shop screens as a closed hierarchy of screen events, each fixing one ShopScreenType
 * that it hands to ScreenEvent2. Screens without parameters are singleton objects, and those
 * needing context are data classes carrying it. The nested UrlScreen branch adds a page URL
 * through PageUrl.
 */
package analytics.club

import de.draveria.shared.domain.analytics.segment.ShopScreenType

/**
 * Each subtype passes one ShopScreenType constant, which both overrides screenType and is
 * forwarded to the superclass constructor, so both receive the same value.
 */
sealed class ShopScreen(override val screenType: ShopScreenType) : ScreenEvent2(screenType) {

    object Home : ShopScreen(ShopScreenType.HOME)

    object Ar : ShopScreen(ShopScreenType.AR)

    object BrandListing : ShopScreen(ShopScreenType.BRAND_LISTING)

    object CategoryTree : ShopScreen(ShopScreenType.CATEGORY_TREE)

    /**
     * Data classes compare by their fields, so two Ldp("x") instances are equal, while each object
     * above is one shared instance.
     */
    data class Ldp(val lookName: String) : ShopScreen(ShopScreenType.LDP)

    object Llp : ShopScreen(ShopScreenType.LLP)

    object FilterLlp : ShopScreen(ShopScreenType.FILTER_LLP)

    object Pdp : ShopScreen(ShopScreenType.PDP)

    data class Plp(
        val searchText: String?,
        val pageType: String,
        val pageLabel: String?
    ) : ShopScreen(ShopScreenType.PLP)

    object FilterPlp : ShopScreen(ShopScreenType.FILTER_PLP)

    object Search : ShopScreen(ShopScreenType.SEARCH)

    object SearchSuggestion : ShopScreen(ShopScreenType.SEARCH_SUGGESTION)

    object AddOnProduct : ShopScreen(ShopScreenType.ADD_ON_PRODUCT)

    object PushNotifications : ShopScreen(ShopScreenType.PUSH_NOTIFICATIONS)

    /**
     * Being in this package lets these classes implement the sealed PageUrl interface, which only
     * accepts implementations from its own module and package.
     */
    sealed class UrlScreen(
        override val pageUrl: String,
        override val screenType: ShopScreenType
    ) : ShopScreen(screenType), PageUrl {
        data class Cart(override val pageUrl: String) : UrlScreen(pageUrl, ShopScreenType.CART)
        data class Checkout(override val pageUrl: String) : UrlScreen(pageUrl, ShopScreenType.CHECKOUT)
        data class Login(override val pageUrl: String) : UrlScreen(pageUrl, ShopScreenType.LOGIN)
        data class Orders(override val pageUrl: String) : UrlScreen(pageUrl, ShopScreenType.ORDERS)
        data class WishList(override val pageUrl: String) : UrlScreen(pageUrl, ShopScreenType.WISHLIST)

        data class WebViewOverlay(override val pageUrl: String) : UrlScreen(pageUrl, ShopScreenType.WEBVIEW_OVERLAY)

        data class DraveriaStudio(override val pageUrl: String) : UrlScreen(pageUrl, ShopScreenType.DRAVERIA_STUDIO)

        data class ArSurvey(override val pageUrl: String) : UrlScreen(pageUrl, ShopScreenType.AR_SURVEY)
    }
}
