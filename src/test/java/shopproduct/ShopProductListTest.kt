package shopproduct

import app.catalog.Product2
import app.productlist.ProductListViewState
import backend.BackendServer
import com.callaria.android.product.plp.ProductListViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.awaitMain

/** The Shop product list, as its view model from the program's graph loads a category from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopProductListTest {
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
    fun `a category's product list shows its products`() {
        val viewModel = shopViewModels()[ProductListViewModel::class.java]
        var state: ProductListViewState? = null
        viewModel.observeViewState().observeForever { state = it }

        viewModel.openPlp(server.baseUrl() + "now-api/products?category=sofas", null)
        awaitMain { state?.productsData != null }

        val names = state!!.productsData!!.products.filterIsInstance<Product2>().map { it.name }
        assertEquals(listOf("Sofa Alba", "Sofa Brisa"), names)
    }
}
