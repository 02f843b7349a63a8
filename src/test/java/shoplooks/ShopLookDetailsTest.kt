package shoplooks

import app.looks3.VeldeNorViewModel
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopproduct.shopViewModels
import shopproduct.startShopStandIn
import start.awaitMain
import veldenor.VeldeNorViewState

/** A look's details, as the look details view model from the program's graph loads them from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopLookDetailsTest {
    private lateinit var server: BackendServer
    private lateinit var viewModel: VeldeNorViewModel
    private var state: VeldeNorViewState? = null

    @Before
    fun start() {
        server = startShopStandIn()
        viewModel = shopViewModels()[VeldeNorViewModel::class.java]
        viewModel.observeViewState().observeForever { state = it }
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `a look's details show its products`() {
        viewModel.loadUrl(server.baseUrl() + "now-api/mobile/v1/content/entries/looks/velvet-evening")
        awaitMain { state?.look != null }

        assertEquals("Velvet evening", state!!.look!!.name)
        assertEquals(listOf("NH-1003", "NH-1005", "AB-2002", "KS-4002"), state!!.look!!.getFilteredProductItems().map { it.sku })
    }
}
