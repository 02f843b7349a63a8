package app.ui.recentlyviewed

import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import app.recentlyviewed2.RecentlyViewedCampaignEntity
import app.recentlyviewed2.RecentlyViewedProductRepository
import app.recentlyviewed3.ConfirmClearAll
import app.recentlyviewed3.GetRecentlyViewedProducts
import app.recentlyviewed3.RecentlyViewedState
import app.shop.ShopApiProvider
import backend.BackendServer
import backend.startAtHostSetting
import calladapter.CallAdapterFactory
import com.google.gson.Gson
import config.ConfigWrapper
import de.draveria.android.data.db.AppDatabase
import de.draveria.android.data.preferences.DraveriaAppPreferences_Factory
import de.draveria.domain.entities.product.StockStatus
import de.draveria.android.oneapplication.features.onboarding.OnboardingActivity
import di2.NetworkModule
import host.HostResolverImpl
import android.content.Context
import android.preference.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import product.twomh.TwoMHObjectConverter
import start.awaitMain
import text.CompletableTranslator
import time.TimeProviderImpl

/**
 * Recently viewed products (J14), as the view model from the program's graph lists them: a product opened in a
 * campaign is stored on the device, the list is refreshed from the stand-in, and clearing all empties it.
 */
@RunWith(RobolectricTestRunner::class)
class RecentlyViewedFromBackendTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private var state: RecentlyViewedState? = null

    @Before
    fun start() {
        server = startAtHostSetting(context)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun `a product opened in a campaign is listed with its stock from the stand-in, and clear all empties the list`() {
        openProduct(context, "NH-1001", "c-living-week")
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(screen, screen.viewModelFactory)[RecentlyViewedProductsViewModel::class.java]
        viewModel.observeViewState().observeForever { state = it }

        viewModel.dispatch(GetRecentlyViewedProducts(isFirstLoad = true))
        awaitMain { state?.recentlyViewedProducts?.isNotEmpty() == true || state?.error != null }
        assertEquals(null, state!!.error)
        assertEquals(listOf("Sofa Alba"), state!!.recentlyViewedProducts.map { it.name })
        // Stored without stock; the stand-in's answer to the refresh gives it.
        assertEquals(StockStatus.AVAILABLE, state!!.recentlyViewedProducts.single().stockStatus)

        viewModel.dispatch(ConfirmClearAll)
        awaitMain { state?.recentlyViewedProducts?.isEmpty() == true }
    }
}

/**
 * What the campaign and product pages store when a user opens them: the campaign (here until tomorrow) and the
 * product, loaded from the stand-in.
 */
internal fun openProduct(context: Context, sku: String, campaignSlug: String) {
    val module = NetworkModule()
    val retrofit = module.provideRetrofit(module.provideBaseOkHttpClient(ConfigWrapper(context)), module.provideGson(),
        CallAdapterFactory(), module.provideHostResolver(HostResolverImpl(context, DraveriaAppPreferences_Factory
            .newInstance(PreferenceManager.getDefaultSharedPreferences(context)))))
    val database = Room.databaseBuilder(context, AppDatabase::class.java, "ww-club-android-app")
        .addTypeConverter(TwoMHObjectConverter(Gson())).allowMainThreadQueries().build()
    val products = RecentlyViewedProductRepository(ShopApiProvider { retrofit }, database.recentlyViewedProductDao(),
        database.recentlyViewedVariantDao(), TimeProviderImpl(), CompletableTranslator())
    database.recentlyViewedCampaignDao().insertCampaign(
        RecentlyViewedCampaignEntity(campaignSlug, System.currentTimeMillis() + 86_400_000L, "until tomorrow")).blockingAwait()
    products.loadProduct(sku, campaignSlug, "").flatMapCompletable { products.markAsRecentlyViewed(it, campaignSlug) }
        .blockingAwait()
    database.close()
}
