/*
 * Models every screen, overlay and system action the app can navigate to as one closed set of
 * cases, each carrying the arguments its destination needs. Cases with arguments are data classes
 * and the rest are data objects, so equality and toString come from the payload or from the type
 * alone. Two nested sealed groups, KnownWebViewDestination and BottomNavigationDestination, let
 * callers treat URL-backed pages or bottom-bar tabs as a family while still matching each case.
 * Because the hierarchy is sealed, a `when` over it can be exhaustive without an else branch.
 */
package de.draveria.android.dragonfly.domain.navigation

import de.draveria.android.dragonfly.domain.appupdate.AppUpdateConfig
import de.draveria.android.dragonfly.domain.entities.common.MultiResolutionImage
import de.draveria.android.dragonfly.domain.product.ProductInfoDialogData
import java.io.Serializable
import java.net.URI
import java.net.URL

/**
 * Implementing Serializable means Java serialization of a destination succeeds only if every
 * property value it holds is serializable too.
 */
sealed class NavigationDestination : Serializable {
    data class DefaultWebView(
        val url: String,
        val title: Int? = null
    ) : NavigationDestination()

    data class Cdp(val slug: String) : NavigationDestination()

    /**
     * Every field defaults to null, so Plp() is a valid destination with no key, URL, query or
     * filters; nothing here requires any of them to be set.
     */
    data class Plp(
        val key: String? = null,
        val plpApiUrl: String? = null,
        val searchQuery: String? = null,
        val filters: String? = null
    ) : NavigationDestination()

    data class SearchSubmenu(val categoryUrlKey: String) : NavigationDestination()

    data class DraveriaGroupWebsite(val url: String) : NavigationDestination()

    /**
     * Home, Cop and SearchMenu default clearBackStack to false, while Wishlist and Cart below
     * default it to true, so Cart() and Cart(true) compare equal.
     */
    data class Homepage(override val clearBackStack: Boolean = false) : BottomNavigationDestination(clearBackStack)

    data class Cop(override val clearBackStack: Boolean = false) : BottomNavigationDestination(clearBackStack)

    data class SearchMenu(override val clearBackStack: Boolean = false) : BottomNavigationDestination(clearBackStack)

    data class Wishlist(override val clearBackStack: Boolean = true) : BottomNavigationDestination(clearBackStack)

    data class Cart(override val clearBackStack: Boolean = true) : BottomNavigationDestination(clearBackStack)

    /**
     * Data objects have a single instance, so two references to Search are always equal and print
     * as the case name.
     */
    data object Search : NavigationDestination()

    data object DataCapture : NavigationDestination()

    data object Logout : NavigationDestination()

    data object Back : NavigationDestination()

    data object Unknown : NavigationDestination()

    data object CookieDetails : NavigationDestination()

    data object SystemSettingsPermissionsBottomSheet : NavigationDestination()

    data object SystemApplicationSettings : NavigationDestination()

    data object CookieBanner : NavigationDestination()

    data object MyAccount : NavigationDestination()

    data object PushNotificationsSystemSettings : NavigationDestination()

    data object ProductBackInRenreZoBottomSheet : NavigationDestination()

    data object MyAccountPushNotifications : NavigationDestination()

    data object MyAccountDataProcessing : NavigationDestination()

    /**
     * Both parameters are typed Any, so whoever handles this destination must cast them back to
     * their real types before use.
     */
    data class FileChooser(
        val filePathCallback: Any,
        val fileChooserParams: Any
    ) : NavigationDestination()

    data class Checkout(val url: URL) : NavigationDestination()

    data class AppUpdate(val appUpdateConfig: AppUpdateConfig) : NavigationDestination()

    /**
     * Wraps the destination that opened an overlay; alreadyDismissed defaults to false and can be
     * set when the dismissal should not be performed again.
     */
    data class Dismiss(
        val overlayStartDestination: NavigationDestination,
        val alreadyDismissed: Boolean = false
    ) : NavigationDestination()

    /**
     * The optional from field nests another destination, so Login, Registration and the
     * reset-password cases can carry the screen that led to them.
     */
    data class Login(
        val email: String? = null,
        val from: NavigationDestination? = null
    ) : NavigationDestination()

    data class Registration(
        val email: String? = null,
        val from: NavigationDestination? = null
    ) : NavigationDestination()

    data class ResetPassword(
        val email: String? = null,
        val from: NavigationDestination? = null
    ) : NavigationDestination()

    /**
     * Unlike ResetPassword, the email here is required, so this case cannot be built without an
     * address.
     */
    data class ResetPasswordEmailSent(
        val email: String,
        val from: NavigationDestination? = null
    ) : NavigationDestination()

    data class MyAccountOrders(val url: String) : NavigationDestination()

    /**
     * Each override passes its url up to KnownWebViewDestination, so code holding the parent type
     * can read url without knowing the exact page.
     */
    data class MyAccountNewsletters(override val url: String) : KnownWebViewDestination(url)

    data class MyAccountAddresses(override val url: String) : KnownWebViewDestination(url)

    data class MyAccountAccountDetails(override val url: String) : KnownWebViewDestination(url)

    data class MyAccountHelpcenter(override val url: String) : KnownWebViewDestination(url)

    data class MyAccountNotifications(override val url: String) : KnownWebViewDestination(url)

    data class ContactForm(override val url: String) : KnownWebViewDestination(url)

    data class PrivacyPolicy(override val url: String) : KnownWebViewDestination(url)

    data class TermsAndConditions(override val url: String) : KnownWebViewDestination(url)

    data class Imprint(override val url: String) : KnownWebViewDestination(url)

    data class PlpFilters(val url: String) : NavigationDestination()

    data class NewPassword(val url: String) :
        NavigationDestination()

    data class Pdp(val handle: String) :
        NavigationDestination()

    data class DetailsWebViewBottomSheet(
        val title: String,
        val url: String,
    ) : NavigationDestination()

    data class ExternalWebBrowser(val url: String) :
        NavigationDestination()

    data class NotSupportedScheme(val uri: URI) :
        NavigationDestination()

    data class DetailsOverlayBottomSheet(val content: ProductInfoDialogData) :
        NavigationDestination()

    /**
     * Nothing here checks that selectedIndex lies inside images, so an empty list or an
     * out-of-range index reaches the gallery unchanged.
     */
    data class ImageZoomGallery(
        val selectedIndex: Int,
        val images: List<MultiResolutionImage>
    ) : NavigationDestination()

    data class MyAccountOrderDetails(val url: String) : NavigationDestination()

    data class MyAccountOrderCancel(val url: String) : NavigationDestination()

    /**
     * Being sealed and nested, the only subclasses are the nine URL-backed pages declared above in
     * this class.
     */
    sealed class KnownWebViewDestination(open val url: String) : NavigationDestination()

    sealed class BottomNavigationDestination(open val clearBackStack: Boolean) : NavigationDestination()

    /**
     * The empty companion gives a receiver for extension functions written as
     * NavigationDestination.someFunction().
     */
    companion object
}
