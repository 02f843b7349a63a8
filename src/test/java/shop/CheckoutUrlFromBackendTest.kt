package shop

import android.preference.PreferenceManager
import app.cart2.UrlBuilder2Impl
import app.club.ClubConfigurationRepository
import app.di.SharedPreferencesProvider
import app.preferences3.AppSettings
import app.preferences3.OldClubDataPersistence
import app.shop.ShopApiProvider
import backend.BackendServer
import backend.selectShopOnDevice
import calladapter.CallAdapterFactory
import config.ConfigWrapper
import de.draveria.android.data.preferences.DraveriaAppPreferences_Factory
import de.draveria.shared.data.config.DeviceType
import de.draveria.shared.domain.deeplink.shop.ShopUrl
import di2.NetworkModule
import host.HostResolverImpl
import locale.AppLocaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import text.CompletableTranslator
import url.UrlNormalizer

/** The shop's web pages (here the checkout) are addressed on the shop web base that the backend's configuration names. */
@RunWith(RobolectricTestRunner::class)
class CheckoutUrlFromBackendTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start(443)
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `the checkout page is addressed on the configured shop host, and web views get the app's parameters`() {
        val context = RuntimeEnvironment.getApplication()
        val defaults = PreferenceManager.getDefaultSharedPreferences(context)
        DraveriaAppPreferences_Factory.newInstance(defaults).setHost("127.0.0.1")
        val module = NetworkModule()
        val gson = module.provideGson()
        val retrofit = module.provideRetrofit(
            module.provideBaseOkHttpClient(ConfigWrapper(context)), gson, CallAdapterFactory(),
            module.provideHostResolver(HostResolverImpl(context, DraveriaAppPreferences_Factory.newInstance(defaults)))
        )
        val preferences = SharedPreferencesProvider()
        val settings = AppSettings(
            OldClubDataPersistence(defaults, preferences.getUserSettingsPreferences(context)),
            preferences.getSharedAppsPreferences(context)
        )
        selectShopOnDevice(context, "de")
        ClubConfigurationRepository(ShopApiProvider { retrofit }, gson, CompletableTranslator(), settings, UrlNormalizer())
            .getRemoteConfiguration().blockingGet()

        val urls = ShopUrlBuilder(
            context, AppLocaleManager(context, settings), DeviceType.PHONE, UrlBuilder2Impl(), ConfigWrapper(context), settings
        )

        val checkout = urls.getUrl(ShopUrl.WEB_CHECKOUT)
        assertTrue(checkout, checkout.startsWith("https://127.0.0.1:443/"))
        val webView = android.net.Uri.parse(urls.buildWebviewUrl(checkout))
        assertEquals(listOf("androidapp", "mobile", "shop"), listOf("device", "layout", "appPlatform").map(webView::getQueryParameter))
    }
}
