/*
 * Translates between the app's NavigationDestination values and the numeric destination ids plus
 * argument bundles used by the navigation graph, and classifies destinations for tracking and
 * login checks. toIdAndArgs is the forward path: each destination picks an id from DestinationIds
 * and, where its screen takes input, packs its fields into that screen's Args class and turns it
 * into a bundle with toBundle(). fromId goes the other way from an id alone, so it cannot restore
 * the original arguments. The tracking helpers and the login predicates are independent lookups
 * that read only the destination's subtype.
 */
package navigation3

import app.navigation3.DestinationIds
import app.navigation3.Strings
import de.draveria.android.dragonfly.domain.analytics.ScreenType
import de.draveria.android.dragonfly.domain.appupdate.AppUpdateConfig
import de.draveria.android.dragonfly.domain.entities.common.ZoomImageGalleryContent
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.domain.product.ProductInfoDialogData
import de.draveria.android.dragonfly.domain.webview.DefaultWebViewFragmentData
import de.draveria.android.dragonfly.ui.appupdate.AppUpdateFragmentArgs
import de.draveria.android.dragonfly.ui.checkout.CheckoutFragmentArgs
import de.draveria.android.dragonfly.ui.imagezoom.ImageZoomFragmentArgs
import de.draveria.android.dragonfly.ui.login.LoginFragmentArgs
import de.draveria.android.dragonfly.ui.myaccount.orders.MyAccountOrdersFragmentArgs
import de.draveria.android.dragonfly.ui.newpassword.NewPasswordArgs as NewPasswordNavigation
import de.draveria.android.dragonfly.ui.pdp.PdpFragmentArgs
import de.draveria.android.dragonfly.ui.pdp.detailswebview.DetailsWebViewArgs
import de.draveria.android.dragonfly.ui.plp.PlpFragmentArgs
import de.draveria.android.dragonfly.ui.plp.filters.PlpFiltersFragmentArgs
import de.draveria.android.dragonfly.ui.registration.RegistrationFragmentArgs
import de.draveria.android.dragonfly.ui.resetpassword.ResetPasswordFragmentArgs
import de.draveria.android.dragonfly.ui.resetpasswordemailsent.ResetPasswordEmailSentFragmentArgs
import de.draveria.android.dragonfly.ui.search.submenu.SearchSubmenuFragmentArgs
import de.draveria.android.dragonfly.ui.webview.defaultwebview.DefaultWebViewFragmentArgs
import productinfo.ProductInfoDialogFragmentArgs
import java.net.URL

/**
 * The when is used as an expression without an else, so it must cover every NavigationDestination
 * subtype; adding a subtype fails to compile until a branch is added here. Branches built with one
 * argument pass only the id, so no argument bundle is sent. Web view screens and the orders screen
 * also put the destination itself into their Args as navigationDestination, so the opened screen
 * receives the exact subtype even when several subtypes share one id.
 */
fun NavigationDestination.toIdAndArgs(): DestinationIdAndArgs {
    // Kotlin checks the is-branches top to bottom and takes the first match. The
    // KnownWebViewDestination branch covers the subtypes listed in title() and
    // trackingScreenName() below. All of them open defaultWebView and differ only in title
    // resource and tracking type: for example, Imprint gets Strings.imprintTitle and
    // ScreenType.IMPRINT. MyAccountOrders, MyAccountOrderDetails and MyAccountOrderCancel all open
    // myAccountOrders with the same title. Only MyAccountOrders is tracked as MY_ACCOUNT_ORDERS;
    // the other two are tracked as WEB_UNKNOWN.
    return when (this) {
        is NavigationDestination.AppUpdate -> DestinationIdAndArgs(
            DestinationIds.appUpdate,
            AppUpdateFragmentArgs(appUpdateConfig).toBundle()
        )
        is NavigationDestination.Homepage -> DestinationIdAndArgs(DestinationIds.homepage)
        is NavigationDestination.SearchMenu -> DestinationIdAndArgs(DestinationIds.searchMenu)
        is NavigationDestination.Search -> DestinationIdAndArgs(DestinationIds.search)
        is NavigationDestination.SearchSubmenu -> DestinationIdAndArgs(
            DestinationIds.searchSubmenu,
            SearchSubmenuFragmentArgs(categoryUrlKey).toBundle()
        )
        is NavigationDestination.Back, is NavigationDestination.Dismiss, is NavigationDestination.ExternalWebBrowser, is NavigationDestination.Unknown, is NavigationDestination.NotSupportedScheme, is NavigationDestination.DraveriaGroupWebsite -> {
            // These destinations have no screen id of their own in this mapping and resolve to the
            // homepage id with no arguments. The same holds for FileChooser, Logout,
            // SystemApplicationSettings, PushNotificationsSystemSettings and Cdp further down. The
            // resulting id is identical to a real Homepage navigation, so code that must treat
            // these destinations differently has to inspect the destination, not the id.
            DestinationIdAndArgs(
                DestinationIds.homepage
            )
        }
        is NavigationDestination.Cop -> DestinationIdAndArgs(DestinationIds.cop)
        is NavigationDestination.Wishlist -> DestinationIdAndArgs(DestinationIds.wishlist)
        is NavigationDestination.Cart -> DestinationIdAndArgs(DestinationIds.cart)
        is NavigationDestination.Login -> DestinationIdAndArgs(
            DestinationIds.login,
            LoginFragmentArgs(email, from).toBundle()
        )
        is NavigationDestination.Registration -> DestinationIdAndArgs(
            DestinationIds.registration,
            RegistrationFragmentArgs(email, from).toBundle()
        )
        is NavigationDestination.NewPassword -> DestinationIdAndArgs(
            DestinationIds.newPassword,
            NewPasswordNavigation(url = url).toBundle()
        )
        is NavigationDestination.ResetPassword -> DestinationIdAndArgs(
            DestinationIds.resetPassword,
            ResetPasswordFragmentArgs(email, from).toBundle()
        )
        is NavigationDestination.ResetPasswordEmailSent -> DestinationIdAndArgs(
            DestinationIds.resetPasswordEmailSent,
            ResetPasswordEmailSentFragmentArgs(email, from).toBundle()
        )
        is NavigationDestination.Pdp -> DestinationIdAndArgs(
            DestinationIds.pdp,
            PdpFragmentArgs(handle = handle).toBundle()
        )
        is NavigationDestination.DetailsWebViewBottomSheet -> DestinationIdAndArgs(
            DestinationIds.detailsWebViewBottomSheet,
            DetailsWebViewArgs(title = title, url = url).toBundle()
        )
        is NavigationDestination.DetailsOverlayBottomSheet -> DestinationIdAndArgs(
            DestinationIds.detailsOverlayBottomSheet,
            ProductInfoDialogFragmentArgs(productInfoDialogData = content).toBundle()
        )
        is NavigationDestination.ProductBackInRenreZoBottomSheet -> DestinationIdAndArgs(
            DestinationIds.productBackInRenreZoBottomSheet
        )
        is NavigationDestination.Plp -> DestinationIdAndArgs(
            DestinationIds.plp,
            PlpFragmentArgs(
                key = key,
                plpApiUrl = plpApiUrl,
                searchQuery = searchQuery,
                filters = filters
            ).toBundle()
        )
        is NavigationDestination.PlpFilters -> DestinationIdAndArgs(
            DestinationIds.plpFilters,
            PlpFiltersFragmentArgs(url).toBundle()
        )
        is NavigationDestination.SystemSettingsPermissionsBottomSheet -> DestinationIdAndArgs(
            DestinationIds.systemSettingsPermissionsBottomSheet
        )
        is NavigationDestination.FileChooser -> DestinationIdAndArgs(
            DestinationIds.homepage
        )
        is NavigationDestination.Checkout -> DestinationIdAndArgs(
            DestinationIds.checkout,
            CheckoutFragmentArgs(url.toString()).toBundle()
        )
        is NavigationDestination.MyAccount -> DestinationIdAndArgs(
            DestinationIds.myAccount
        )
        is NavigationDestination.DefaultWebView -> DestinationIdAndArgs(
            DestinationIds.defaultWebView,
            DefaultWebViewFragmentArgs(
                DefaultWebViewFragmentData(
                    title = title,
                    initialUrl = url,
                    trackingScreenType = ScreenType.WEB_UNKNOWN,
                    navigationDestination = this
                )
            ).toBundle()
        )
        is NavigationDestination.KnownWebViewDestination -> DestinationIdAndArgs(
            DestinationIds.defaultWebView,
            DefaultWebViewFragmentArgs(
                DefaultWebViewFragmentData(
                    title = title(),
                    initialUrl = url,
                    trackingScreenType = trackingScreenName(),
                    navigationDestination = this
                )
            ).toBundle()
        )
        is NavigationDestination.MyAccountOrders -> DestinationIdAndArgs(
            DestinationIds.myAccountOrders,
            MyAccountOrdersFragmentArgs(
                url = url,
                title = Strings.myAccountOrdersTitle,
                trackingScreenType = ScreenType.MY_ACCOUNT_ORDERS,
                navigationDestination = this
            ).toBundle()
        )
        is NavigationDestination.MyAccountOrderDetails -> DestinationIdAndArgs(
            DestinationIds.myAccountOrders,
            MyAccountOrdersFragmentArgs(
                url = url,
                title = Strings.myAccountOrdersTitle,
                trackingScreenType = ScreenType.WEB_UNKNOWN,
                navigationDestination = this
            ).toBundle()
        )
        is NavigationDestination.MyAccountOrderCancel -> DestinationIdAndArgs(
            DestinationIds.myAccountOrders,
            MyAccountOrdersFragmentArgs(
                url = url,
                title = Strings.myAccountOrdersTitle,
                trackingScreenType = ScreenType.WEB_UNKNOWN,
                navigationDestination = this
            ).toBundle()
        )
        is NavigationDestination.CookieBanner -> DestinationIdAndArgs(DestinationIds.cookieBanner)
        is NavigationDestination.CookieDetails -> DestinationIdAndArgs(DestinationIds.cookieDetails)
        is NavigationDestination.DataCapture -> DestinationIdAndArgs(DestinationIds.dataCapture)
        is NavigationDestination.Logout -> DestinationIdAndArgs(DestinationIds.homepage)
        is NavigationDestination.SystemApplicationSettings -> DestinationIdAndArgs(
            DestinationIds.homepage
        )
        is NavigationDestination.MyAccountDataProcessing -> DestinationIdAndArgs(
            DestinationIds.myAccountDataProcessing
        )
        is NavigationDestination.MyAccountPushNotifications -> DestinationIdAndArgs(
            DestinationIds.myAccountPushNotifications
        )
        is NavigationDestination.PushNotificationsSystemSettings -> DestinationIdAndArgs(
            DestinationIds.homepage
        )
        is NavigationDestination.ImageZoomGallery -> DestinationIdAndArgs(
            DestinationIds.imageZoomGallery,
            ImageZoomFragmentArgs(
                content = ZoomImageGalleryContent(
                    selectedIndex = selectedIndex,
                    images = images
                )
            ).toBundle()
        )
        is NavigationDestination.Cdp -> DestinationIdAndArgs(
            DestinationIds.homepage
        )
    }
}

/**
 * Maps only the main-screen destinations to a tracking type. SearchMenu and SearchSubmenu both
 * report SEARCH_MENU, and every other subtype, including Cop, falls into UNKNOWN. Fields such as a
 * Pdp handle play no part; only the subtype decides.
 */
fun NavigationDestination.trackingBottomNavigationScreenType(): ScreenType = when (this) {
    is NavigationDestination.Homepage -> ScreenType.HOMEPAGE
    is NavigationDestination.Wishlist -> ScreenType.WISHLIST
    is NavigationDestination.Plp -> ScreenType.PLP
    is NavigationDestination.Pdp -> ScreenType.PDP
    is NavigationDestination.Cart -> ScreenType.CART
    is NavigationDestination.Search -> ScreenType.SEARCH
    is NavigationDestination.SearchMenu,
    is NavigationDestination.SearchSubmenu -> ScreenType.SEARCH_MENU
    else -> ScreenType.UNKNOWN
}

/**
 * Returns a fixed interaction label for five tab destinations and an empty string for any other
 * subtype. This set differs from the one in trackingBottomNavigationScreenType: Cop has a label
 * but an UNKNOWN screen type, while Search, Plp and Pdp have screen types but no label.
 */
fun NavigationDestination.trackingBottomNavigationInteractionLabel() = when (this) {
    is NavigationDestination.Homepage -> "Home"
    is NavigationDestination.SearchMenu -> "Menu"
    is NavigationDestination.Cop -> "Club"
    is NavigationDestination.Wishlist -> "Wishlist"
    is NavigationDestination.Cart -> "Cart"
    else -> ""
}

/**
 * True only for the seven subtypes listed. The check is by exact subtype, so related destinations
 * such as MyAccount, MyAccountOrderDetails or MyAccountOrderCancel return false. Four of the
 * listed subtypes are KnownWebViewDestination members, so the result does not follow from whether
 * a destination opens in a web view.
 */
fun NavigationDestination.requiresLogin(): Boolean = when (this) {
    is NavigationDestination.Wishlist,
    is NavigationDestination.Checkout,
    is NavigationDestination.MyAccountOrders,
    is NavigationDestination.MyAccountAccountDetails,
    is NavigationDestination.MyAccountAddresses,
    is NavigationDestination.MyAccountNewsletters,
    is NavigationDestination.MyAccountNotifications -> true
    else -> false
}

/**
 * True for the four screens of the sign-in and password-reset flow. NewPassword is not in the list
 * and returns false, as does every other subtype. The return type is inferred as Boolean.
 */
fun NavigationDestination.isLogin() = when (this) {
    is NavigationDestination.Login,
    is NavigationDestination.Registration,
    is NavigationDestination.ResetPassword,
    is NavigationDestination.ResetPasswordEmailSent -> true
    else -> false
}

/**
 * The navigation to known web view destinations needs a [DefaultWebViewFragmentArgs] with a title
 * and a trackingScreenType.
 */
private fun NavigationDestination.KnownWebViewDestination.title(): Int = when (this) {
    is NavigationDestination.PrivacyPolicy -> Strings.privacyPolicyTitle
    is NavigationDestination.TermsAndConditions -> Strings.termsAndConditionsTitle
    is NavigationDestination.MyAccountAccountDetails -> Strings.myAccountAccountDetailsTitle
    is NavigationDestination.MyAccountAddresses -> Strings.myAccountAddressesTitle
    is NavigationDestination.MyAccountHelpcenter -> Strings.helpcenterTitle
    is NavigationDestination.Imprint -> Strings.imprintTitle
    is NavigationDestination.MyAccountNewsletters -> Strings.myAccountNewslettersTitle
    is NavigationDestination.MyAccountNotifications -> Strings.myAccountNotificationsTitle
    is NavigationDestination.ContactForm -> Strings.helpcenterTitle
}

/**
 * Like title(), this when has no else, so it must name every KnownWebViewDestination subtype; a
 * new subtype needs a branch in both functions before toIdAndArgs compiles. MyAccountHelpcenter
 * and ContactForm share ScreenType.HELPCENTER here, just as both use helpcenterTitle, so analytics
 * cannot tell them apart by screen type.
 */
private fun NavigationDestination.KnownWebViewDestination.trackingScreenName(): ScreenType = when (this) {
    is NavigationDestination.PrivacyPolicy -> ScreenType.PRIVACY_POLICY
    is NavigationDestination.TermsAndConditions -> ScreenType.TERMS_AND_CONDITIONS
    is NavigationDestination.MyAccountAccountDetails -> ScreenType.MY_ACCOUNT_ACCOUNT_DETAILS
    is NavigationDestination.MyAccountAddresses -> ScreenType.MY_ACCOUNT_ADDRESSES
    is NavigationDestination.MyAccountHelpcenter -> ScreenType.HELPCENTER
    is NavigationDestination.Imprint -> ScreenType.IMPRINT
    is NavigationDestination.MyAccountNewsletters -> ScreenType.MY_ACCOUNT_NEWSLETTERS
    is NavigationDestination.MyAccountNotifications -> ScreenType.MY_ACCOUNT_NOTIFICATIONS
    is NavigationDestination.ContactForm -> ScreenType.HELPCENTER
}

/**
 * Rebuilds a destination from an id alone. A null id, or any id not listed here such as
 * imageZoomGallery, yields Unknown. Because only the id is known, arguments are not restored: each
 * branch builds its destination with fixed default values, and the result does not round-trip
 * through toIdAndArgs. Matching compares the Int values in order and returns the first equal
 * branch.
 */
fun NavigationDestination.Companion.fromId(destinationId: Int?): NavigationDestination {
    // Only dummy destinations without real arguments are provided.
    return when (destinationId) {
        DestinationIds.appUpdate -> NavigationDestination.AppUpdate(AppUpdateConfig.example)
        // The homepage id always comes back as Homepage(), whichever destination produced it. For
        // example, a Logout sent through toIdAndArgs and then fromId returns as Homepage.
        DestinationIds.homepage -> NavigationDestination.Homepage()
        DestinationIds.searchMenu -> NavigationDestination.SearchMenu()
        DestinationIds.search -> NavigationDestination.Search
        DestinationIds.searchSubmenu -> NavigationDestination.SearchSubmenu("")
        DestinationIds.cop -> NavigationDestination.Cop()
        DestinationIds.wishlist -> NavigationDestination.Wishlist()
        DestinationIds.cart -> NavigationDestination.Cart()
        DestinationIds.login -> NavigationDestination.Login()
        DestinationIds.registration -> NavigationDestination.Registration()
        DestinationIds.newPassword -> NavigationDestination.NewPassword("")
        DestinationIds.resetPassword -> NavigationDestination.ResetPassword()
        DestinationIds.resetPasswordEmailSent -> NavigationDestination.ResetPasswordEmailSent("")
        DestinationIds.pdp -> NavigationDestination.Pdp("")
        DestinationIds.detailsWebViewBottomSheet -> NavigationDestination.DetailsWebViewBottomSheet("", "")
        DestinationIds.detailsOverlayBottomSheet -> NavigationDestination.DetailsOverlayBottomSheet(ProductInfoDialogData.empty)
        DestinationIds.productBackInRenreZoBottomSheet -> NavigationDestination.ProductBackInRenreZoBottomSheet
        DestinationIds.plp -> NavigationDestination.Plp()
        DestinationIds.plpFilters -> NavigationDestination.PlpFilters("")
        DestinationIds.systemSettingsPermissionsBottomSheet -> NavigationDestination.SystemSettingsPermissionsBottomSheet
        DestinationIds.checkout -> NavigationDestination.Checkout(URL("https://www.shop.example"))
        DestinationIds.myAccount -> NavigationDestination.MyAccount
        // Every KnownWebViewDestination also produces defaultWebView in toIdAndArgs, so all of
        // them come back as DefaultWebView here. For example, a PrivacyPolicy returns as
        // DefaultWebView and loses its specific title and tracking type.
        DestinationIds.defaultWebView -> NavigationDestination.DefaultWebView("", 0)
        DestinationIds.myAccountOrders -> NavigationDestination.MyAccountOrders("")
        DestinationIds.myAccountOrders -> NavigationDestination.MyAccountOrderDetails("")
        DestinationIds.cookieBanner -> NavigationDestination.CookieBanner
        DestinationIds.cookieDetails -> NavigationDestination.CookieDetails
        DestinationIds.dataCapture -> NavigationDestination.DataCapture
        DestinationIds.myAccountDataProcessing -> NavigationDestination.MyAccountDataProcessing
        DestinationIds.myAccountPushNotifications -> NavigationDestination.MyAccountPushNotifications
        else -> NavigationDestination.Unknown
    }
}
