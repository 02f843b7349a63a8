package shopproduct

import androidx.lifecycle.ViewModelProvider
import app.catalog.Product2
import app.productlist.ProductListViewState
import backend.BackendServer
import com.callaria.android.product.plp.ProductListViewModel
import de.draveria.android.oneapplication.features.onboarding.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.awaitMain

/** The Shop product list, as its view model from the program's graph loads a category from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopProductListTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `a category's product list shows its products`() {
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        screen.sharedAppsDataPersistence.selectedLanguageCode = "de"
        screen.sharedAppsDataPersistence.setShopApiBaseUrl(server.baseUrl() + "now-api/")
        val viewModel = ViewModelProvider(screen, screen.viewModelFactory)[ProductListViewModel::class.java]
        var state: ProductListViewState? = null
        viewModel.observeViewState().observeForever { state = it }

        viewModel.openPlp(server.baseUrl() + "now-api/products?category=sofas", null)
        awaitMain { state?.productsData != null }

        val names = state!!.productsData!!.products.filterIsInstance<Product2>().map { it.name }
        assertEquals(listOf("Sofa Alba", "Sofa Brisa"), names)
    }
}
