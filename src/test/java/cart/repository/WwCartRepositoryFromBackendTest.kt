package cart.repository

import android.util.LruCache
import app.cart2.AddToCartParam
import app.cart2.AddToCartProductItem
import app.cart2.UrlBuilder2Impl
import app.data.api.ApiClient
import app.di2.NetworkModule
import app.tracing.PerformanceTracer
import backend.BackendServer
import backend.appSettingsOf
import backend.startAtHostSetting
import calladapter.CallAdapterFactory
import config.ConfigWrapper
import de.draveria.shared.data.config.DeviceType
import de.draveria.shared.domain.base.usecase.cache.CachedValueFactory
import io.reactivex.rxjava3.core.SingleTransformer
import locale.AppLocaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shop.ShopUrlBuilder
import start.chooseCountryFromLauncher

/** The Shop cart repository against the stand-in: what is added to the cart shows in the cart count. */
@RunWith(RobolectricTestRunner::class)
class WwCartRepositoryFromBackendTest {
    private lateinit var server: BackendServer
    private lateinit var repository: WwCartRepository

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
        // The program's tracer (Firebase Performance) is not in the build; traces pass through here.
        val tracer = object : PerformanceTracer {
            override fun <T : Any> traceTransformer(traceName: String) = SingleTransformer<T, T> { it }
            override fun stopTrace(name: String) = Unit
            override fun startTrace(name: String, attributes: Pair<String, String>?) = throw UnsupportedOperationException()
        }
        repository = WwCartRepository(ApiClient { retrofit }, CachedValueFactory(), LruCache(10), { tracer }, settings, { false })
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `the cart count shows what is added to the cart`() {
        repository.addToCart(AddToCartParam(false, listOf(AddToCartProductItem("NH-1001-2", 2)))).blockingGet()

        assertEquals(2, repository.refreshCartCount().blockingGet().count)
    }
}
