/*
 * Checks the shop's DeeplinkRouter, built on real preferences under Robolectric. Each URL is
 * wrapped in a UrlRoute with a link type and blacklist, and the RouterEvent it returns is
 * compared. The default URL provider throws from every method, so a route that reaches it fails
 * the test. Only the category test swaps in a provider whose getUrl answers. A tracking callback
 * records what the router reports for each link.
 */
package routing

import android.preference.PreferenceManager
import app.cart2.UrlBuilder2Impl
import app.deeplink6.DeeplinkRouter
import app.di.SharedPreferencesProvider
import app.preferences3.AppSettings
import app.preferences3.OldClubDataPersistence
import app.preferences3.SharedUserPersistence
import app.shop.ShopUrlChecker
import com.callaria.android.domain.navigation.DeeplinkType
import com.callaria.android.domain.navigation.RouterEvent
import com.google.gson.Gson
import de.draveria.shared.data.config.DeviceType
import de.draveria.shared.domain.deeplink.shop.ShopUrl
import config.ConfigWrapper
import navigation.deeplink.UrlRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import urls.ShopUrlProvider

/**
 * The shop router's rules. The routes tested here read neither the shop's URL templates nor the
 * login form, whose implementations are not in the build yet: the two answer nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ShopDeeplinkRulesTest {

    private val context = RuntimeEnvironment.getApplication()
    private val sharedPreferences = SharedPreferencesProvider().getSharedAppsPreferences(context)
    private val settings = AppSettings(
        OldClubDataPersistence(
            PreferenceManager.getDefaultSharedPreferences(context),
            SharedPreferencesProvider().getUserSettingsPreferences(context)
        ),
        sharedPreferences
    )

    /**
     * error returns Nothing, so each override fits whatever return type the interface declares for
     * it.
     */
    private val notUsedUrls = object : ShopUrlProvider {
        override fun buildWebviewUrl(webviewUrl: String) = error("not used")
        override fun getUrl(shopUrl: ShopUrl, vararg args: String) = error("not used")
        override fun getWebHost() = error("not used")
        override fun getClubWebBaseUrl() = error("not used")
        override fun isShopWebUrl(url: String) = error("not used")
        override fun buildTrackingUrl(url: String, isFenlaVelEnabled: Boolean) = error("not used")
    }

    private val router = DeeplinkRouter(
        UrlBuilder2Impl(),
        SharedUserPersistence(sharedPreferences, Gson()),
        notUsedUrls,
        ConfigWrapper(context),
        ShopUrlChecker(settings),
        DeviceType.PHONE
    )

    /**
     * Defaults are an internal link, no blacklist, an empty map, false for the last UrlRoute flag
     * and a callback that ignores its arguments. The router's last argument is null.
     */
    private fun route(
        url: String,
        type: DeeplinkType = DeeplinkType.INTERNAL,
        blacklist: List<String> = emptyList(),
        onTracking: (String, Map<String, String>, RouterEvent?) -> Unit = { _, _, _ -> }
    ): RouterEvent? = router.route(UrlRoute(url, type, blacklist, emptyMap(), false), onTracking, null)

    @Test
    fun `a shop link routes to its native screen`() {
        val shop = "https://www.draveria.de"
        assertEquals(RouterEvent.Destination.ToHome(true), route("$shop/"))
        // A cart/index path goes to ToInbox, brands to ToRoot, a wishlist with any id to the
        // wishlist tab, and a .html path to the product page named by that segment.
        assertEquals(RouterEvent.ToInbox, route("$shop/cart/index/"))
        assertEquals(RouterEvent.ToRoot, route("$shop/brands/"))
        assertEquals(RouterEvent.ToWishlistTab, route("$shop/customer/wishlist/4711/"))
        assertEquals(RouterEvent.ToPdp("sofa-anna-123.html"), route("$shop/sofa-anna-123.html"))
        // A checkout link keeps its path and gains device=androidapp as its query.
        assertEquals(
            RouterEvent.Destination.ToCheckout("$shop/checkout/abc/?device=androidapp"),
            route("$shop/checkout/abc/")
        )
    }

    @Test
    fun `foreign, blacklisted and external customer links open the mobile website`() {
        val foreign = "https://elsewhere.example/cart/index/"
        assertEquals(RouterEvent.Destination.OpenUrl.OpenMobileWebsite(foreign), route(foreign))

        val cart = "https://www.draveria.de/cart/index/"
        // ^/cart/.*$ can only match a path, and it matches /cart/index/, so this otherwise native
        // cart link opens the website.
        assertEquals(RouterEvent.Destination.OpenUrl.OpenMobileWebsite(cart), route(cart, blacklist = listOf("^/cart/.*$")))

        val customer = "https://www.draveria.de/customer/giftcard/"
        // Marked EXTERNAL, this customer page opens the website.
        assertEquals(RouterEvent.Destination.OpenUrl.OpenMobileWebsite(customer), route(customer, DeeplinkType.EXTERNAL))
    }

    @Test
    fun `a category link lists the products of its category key`() {
        // Delegation keeps every other member throwing. getUrl answers with the ShopUrl's toString
        // and then the joined args, so "API_CATEGORY_URL_KEY_PLP sofas" shows the template key and
        // the last path segment the router passed.
        val urls = object : ShopUrlProvider by notUsedUrls {
            override fun getUrl(shopUrl: ShopUrl, vararg args: String) = "$shopUrl " + args.joinToString()
        }
        val router = DeeplinkRouter(
            UrlBuilder2Impl(), SharedUserPersistence(sharedPreferences, Gson()), urls, ConfigWrapper(context),
            ShopUrlChecker(settings), DeviceType.PHONE
        )
        val url = "https://www.draveria.de/sofas/"

        // The tracking callback is null here, and routing this internal link works without it.
        assertEquals(
            RouterEvent.ToPlp(url = "API_CATEGORY_URL_KEY_PLP sofas", originalPlpUrl = url),
            router.route(UrlRoute(url, DeeplinkType.INTERNAL, emptyList(), emptyMap(), false), null, null)
        )
    }

    @Test
    fun `a magic login link takes a guest to the login with its token`() {
        // The token is the path segment after logintoken. nextUrl is empty and nextTitle is null.
        assertEquals(
            RouterEvent.Destination.ToLogin(nextUrl = "", nextTitle = null, magicLinkToken = "t0k3n"),
            route("https://www.draveria.de/customer/account/magiclink/logintoken/t0k3n")
        )
    }

    @Test
    fun `only an external link is tracked, with its query parameters and destination`() {
        val tracked = mutableListOf<Triple<String, Map<String, String>, RouterEvent?>>()
        val url = "https://www.draveria.de/cart/index/?utm_source=news"

        // An internal link with the same query records nothing.
        route(url, DeeplinkType.INTERNAL) { u, p, e -> tracked += Triple(u, p, e) }
        assertEquals(emptyList<Any>(), tracked)

        route(url, DeeplinkType.EXTERNAL) { u, p, e -> tracked += Triple(u, p, e) }
        // An external link records one call: the full url, its query split into a map, and the
        // ToInbox event its path yields.
        assertEquals(listOf(Triple(url, mapOf("utm_source" to "news"), RouterEvent.ToInbox)), tracked)
    }
}
