package app.data.api

import app.cart2.UrlBuilder2Impl
import app.di2.NetworkModule
import backend.BackendServer
import backend.appSettingsOf
import backend.startAtHostSetting
import calladapter.CallAdapterFactory
import config.ConfigWrapper
import de.draveria.shared.data.config.DeviceType
import locale.AppLocaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shop.ShopUrlBuilder
import start.chooseCountryFromLauncher

/** The Shop API, built by the Shop network module on the Shop API base URL setting, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopApiFromBackendTest {
    private lateinit var server: BackendServer
    private lateinit var api: ShopApi

    @Before
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        server = startAtHostSetting(context)
        // The user's choice of country loads its configuration, which holds the Shop API's address (the stand-in's).
        chooseCountryFromLauncher("Germany")
        val settings = appSettingsOf(context)
        val configWrapper = ConfigWrapper(context)
        val urls = ShopUrlBuilder(context, AppLocaleManager(context, settings), DeviceType.PHONE, UrlBuilder2Impl(), configWrapper, settings)
        val module = NetworkModule()
        val retrofit = module.provideRetrofit(module.provideOkHttpClient(configWrapper), module.provideGson(), urls, CallAdapterFactory())
        api = ApiClient { retrofit }.getApi()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `a product added to the wishlist is in the wishlist`() {
        api.addToWishlist("NH-1001-2").blockingGet()

        assertEquals(listOf("NH-1001-2"), api.getWishlist().blockingGet().data?.products)
    }

    @Test
    fun `a product is found by its URL key`() {
        val product = api.getProductByUrlKey("sofa-alba").blockingGet().data!!.map()!!

        assertEquals("Sofa Alba", product.name)
        assertTrue(product.simples.isNotEmpty())
    }
}
