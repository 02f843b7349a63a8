/*
 * Turns incoming web URIs into in-app navigation destinations. The hosts are read once from the
 * configuration at construction. resolve first rejects any scheme outside supportedSchemes and
 * then dispatches on the host. The shop or alternative account host goes to a long, ordered table
 * of path regexes, and the help center host goes to a smaller one. The group host gets its own
 * destination, and every other host opens in an external browser. canHandle answers only for the
 * host held in mainHost, which resolve itself never compares against.
 */
package navigation3

import android.net.Uri
import config.Configuration as Configuration2
import app.navigation.DeepLinkResolver as DragonflyDeepLinkResolver
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import java.net.URI
import java.util.regex.Pattern

class DeepLinkResolver(config: Configuration2) : DragonflyDeepLinkResolver {

    private val shopHost: String = config.urls.host

    /**
     * Nullable, and resolve compares it with ==, so while it is null it also matches a URI whose
     * host is null.
     */
    private val accountHost: String? = config.urls.alternativeHost

    private val helpCenterHost: String = config.urls.helpCenterHost

    private val mainHost: String = config.urls.brazeTrackingHost

    private val groupHost = config.urls.groupHost

    private fun pathWithQuery(url: String): String {
        val uriWithQueryString = parseUrl(url)
        return if (uriWithQueryString.query != null) {
            (uriWithQueryString.lastPathSegment ?: "") + "?" + uriWithQueryString.query
        } else {
            uriWithQueryString.lastPathSegment ?: ""
        }
    }

    /**
     * Order matters here, because "/hc/en-us/requests/new" also matches the broader "/hc" pattern.
     * Pattern.matches must match the whole path, so the more specific contact-form check has to
     * come first.
     */
    private fun resolveHelpCenter(uri: URI): NavigationDestination {
        return when {
            Pattern.matches("^/hc/[a-zA-Z-]+/requests/new/?", uri.path) ->
                NavigationDestination.ContactForm(uri.toString())

            Pattern.matches("^/hc/?.*", uri.path) ->
                NavigationDestination.MyAccountHelpcenter(uri.toString())

            else -> {
                NavigationDestination.ExternalWebBrowser(uri.toString())
            }
        }
    }

    /**
     * The when branches are tried top to bottom and the first match wins. Specific paths such as
     * the account, cart and search pages must stay above the single-segment and multi-segment
     * catch-alls near the end, or they would be routed to Plp.
     */
    private fun resolveShopDestination(uri: URI): NavigationDestination {
        val path = uri.path
        return when {
            // Matches only "" or "/".
            Pattern.matches("^(/?)$", path) ->
                NavigationDestination.Homepage(true)

            // For example, "/shoe-123.html" yields Pdp("shoe-123.html").
            Pattern.matches("^/([^/]+).html", path) ->
                NavigationDestination.Pdp(path.removePrefix("/"))

            // Because the match covers the whole path, only "/checkout" and "/checkout/" qualify,
            // and deeper checkout paths fall through.
            Pattern.matches("^/checkout/?", path) ->
                NavigationDestination.Checkout(uri.toURL())

            Pattern.matches("^/customer/account/restorepass(/?)$", path) -> {
                NavigationDestination.NewPassword(uri.toString())
            }

            Pattern.matches("^/checkout/?", path) ->
                NavigationDestination.Checkout(uri.toURL())

            Pattern.matches("^/customer/account/login(/?)$", path) -> NavigationDestination.Login()

            Pattern.matches("^/customer/account/create(/?)$", path) ->
                NavigationDestination.Registration()

            Pattern.matches("^/customer/account/forgotpassword(/?)$", path) ->
                NavigationDestination.ResetPassword()

            // Any suffix after "logout" is accepted, unlike most account paths, which allow at
            // most a trailing slash.
            Pattern.matches("^/customer/account/logout/?.*$", path) ->
                NavigationDestination.Logout

            Pattern.matches("^/customer/account(/?)$", path) ->
                NavigationDestination.MyAccount

            Pattern.matches("^/app-only/data-processing(/?)$", path) ->
                NavigationDestination.MyAccountDataProcessing

            Pattern.matches("^/app-only/push-notifications/manage(/?)$", path) ->
                NavigationDestination.MyAccountPushNotifications

            Pattern.matches("^/i/privacy_policy(/?)$", path) ->
                NavigationDestination.PrivacyPolicy(uri.toString())

            Pattern.matches("^/i/terms_and_conditions(/?)$", path) ->
                NavigationDestination.TermsAndConditions(uri.toString())

            Pattern.matches(
                "^/customer/account/edit(/?)$",
                path
            ) -> NavigationDestination.MyAccountAccountDetails(uri.toString())

            Pattern.matches(
                "^/customer/account/addresses(/?)$",
                path
            ) -> NavigationDestination.MyAccountAddresses(uri.toString())

            Pattern.matches(
                "^/customer/account/newsletter/?.*$",
                path
            ) -> NavigationDestination.MyAccountNewsletters(uri.toString())

            Pattern.matches(
                "^/customer/account/notification/?$",
                path
            ) -> NavigationDestination.MyAccountNotifications(uri.toString())

            Pattern.matches(
                "^/i/imprint(/?)$",
                path
            ) -> NavigationDestination.Imprint(uri.toString())

            Pattern.matches(
                "^/customer/account/wishlist(/?)$",
                path
            ) -> NavigationDestination.Wishlist()

            // Must precede the generic orders branch below, which would otherwise also match
            // "/customer/account/orders/cancel/42".
            Pattern.matches(
                "^/customer/account/orders/cancel/[0-9]+.*$",
                path
            ) -> NavigationDestination.MyAccountOrderCancel(uri.toString())

            Pattern.matches("^/customer/account/orders/?.*", path) ->
                NavigationDestination.MyAccountOrders(uri.toString())

            // For example, "/pages/search/shoes?q=red" yields SearchSubmenu("shoes?q=red").
            Pattern.matches("^/pages/search/([^/]+)/?$", path) -> {
                val url = uri.toString()
                NavigationDestination.SearchSubmenu(pathWithQuery(url))
            }

            // Has to come before the single-segment branch, which would otherwise treat "/cart" as
            // a listing.
            Pattern.matches("^/cart(/?)$", path) -> NavigationDestination.Cart()

            // Covers one segment, or two when the first is landing, n or brands, and passes the
            // last segment with its query. For example, "/brands/acme" yields Plp("acme").
            Pattern.matches("^/([^/]+)/?$", path) || Pattern.matches("^/(landing|n)/([^/]+)/?$", path) || Pattern.matches("^/brands/([^/]+)/?$", path) -> {
                NavigationDestination.Plp(pathWithQuery(uri.toString()))
            }

            // Two or more segments. For example, "/women/shoes/red?x=1" yields Plp("women",
            // filters = "shoes/red?x=1"), and "/landing/sale/red" drops "landing" to give
            // Plp("sale", filters = "red").
            Pattern.matches("^/([^/]+)(/([^/]+))+/?$", path) -> {
                val fullUri = uri.toString()
                val parsedUri = parseUrl(fullUri)

                val segments = if (Pattern.matches("^/(landing|n)(/([^/]+))+/?$", path) || Pattern.matches("^/brands/([^/]+)(/([^/]+))+/?$", path)) {
                    // Skip the leading "landing", "n" or "brands" segment.
                    parsedUri.pathSegments.drop(1)
                } else {
                    parsedUri.pathSegments
                }

                NavigationDestination.Plp(
                    segments.first(),
                    filters = if (parsedUri.query != null) segments.drop(1).joinToString("/") + "?" + parsedUri.query else segments.drop(1).joinToString("/")
                )
            }

            else -> NavigationDestination.ExternalWebBrowser(uri.toString())
        }
    }

    /**
     * Turns HTML-escaped "&amp;" back into "&" so query parameters split correctly, e.g.
     * "a=1&amp;b=2" becomes "a=1&b=2".
     */
    private fun parseUrl(url: String): Uri {
        val encodedAmpersandRegex = "&amp;"
        val normalAmpersand = "&"
        return Uri.parse(url.replace(encodedAmpersandRegex, normalAmpersand))
    }

    override fun canHandle(uri: URI): Boolean {
        return uri.host == mainHost
    }

    /**
     * The scheme check runs before any host check, so "mailto:" or "ftp:" URIs never reach host
     * matching. The `in` check is case-sensitive, so "HTTPS" counts as unsupported.
     */
    override fun resolve(uri: URI): NavigationDestination {

        return when {
            uri.scheme !in supportedSchemes -> {
                NavigationDestination.NotSupportedScheme(uri)
            }

            uri.host == shopHost || uri.host == accountHost -> {
                resolveShopDestination(uri)
            }
            uri.host == helpCenterHost -> {
                resolveHelpCenter(uri)
            }
            uri.host == groupHost -> {
                NavigationDestination.DraveriaGroupWebsite(uri.toString())
            }
            else -> {
                NavigationDestination.ExternalWebBrowser(uri.toString())
            }
        }
    }
}
