package shop

import app.cart2.UrlBuilder2Impl
import backend.BackendServer
import backend.appSettingsOf
import config.ConfigWrapper
import de.draveria.shared.data.config.DeviceType
import de.draveria.shared.domain.deeplink.shop.ShopUrl
import locale.AppLocaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shopproduct.shopMainIntent
import shopproduct.startShopStandIn

/** The shop's web pages (here the checkout) are addressed on the shop web base that the backend's configuration names. */
@RunWith(RobolectricTestRunner::class)
class CheckoutUrlFromBackendTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startShopStandIn()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `the checkout page is addressed on the configured shop host, and web views get the app's parameters`() {
        val context = RuntimeEnvironment.getApplication()
        // A new user chooses Germany from the launcher: the country selection loads the backend's configuration.
        shopMainIntent()
        val settings = appSettingsOf(context)

        val urls = ShopUrlBuilder(
            context, AppLocaleManager(context, settings), DeviceType.PHONE, UrlBuilder2Impl(), ConfigWrapper(context), settings
        )

        val checkout = urls.getUrl(ShopUrl.WEB_CHECKOUT)
        assertTrue(checkout, checkout.startsWith("https://127.0.0.1:443/"))
        val webView = android.net.Uri.parse(urls.buildWebviewUrl(checkout))
        assertEquals(listOf("androidapp", "mobile", "shop"), listOf("device", "layout", "appPlatform").map(webView::getQueryParameter))
    }
}
