/*
 * Checks ProductDetailsViewModel, taken from a separate ViewModelStore over the main screen's
 * factory, against a new BackendServer for each test. An observer registered in start keeps the
 * latest view state in state. The tests open a product by URL key, dispatch actions and wait on
 * that state.
 */
package shopproduct

import org.robolectric.RuntimeEnvironment
import backend.startAtHostSetting
import app.model2.AddStockReminder
import app.model2.ProductDetailsViewState
import app.model2.SelectSize
import backend.BackendServer
import com.callaria.android.domain.product.pdp.BackInRenreZoStatus
import com.callaria.android.product.pdp.ProductDetailsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.awaitMain

/** The Shop product details, as their view model from the program's graph loads a product from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopProductDetailsTest {
    private lateinit var server: BackendServer
    private lateinit var viewModel: ProductDetailsViewModel
    /**
     * The latest emitted view state; null until the first emission.
     */
    private var state: ProductDetailsViewState? = null

    @Before
    fun start() {
        server = startAtHostSetting(RuntimeEnvironment.getApplication())
        // shopViewModels makes a new store on each call, so this view model is not shared with the
        // main screen's.
        viewModel = shopViewModels()[ProductDetailsViewModel::class.java]
        viewModel.observeViewState().observeForever { state = it }
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `choosing a size shows that size`() {
        viewModel.openProductByUrlKeyPublic("sofa-alba")
        // The product counts as loaded once a simple is selected in the state.
        awaitMain { state?.simple != null }

        // Index 1 of the sizes is expected to select sku NH-1001-3.
        viewModel.dispatch(SelectSize(1))
        awaitMain { state?.simple?.sku == "NH-1001-3" }

        assertEquals("3-seater", state!!.simple!!.size)
    }

    @Test
    fun `a sent back-in-stock reminder leaves the product loaded`() {
        viewModel.openProductByUrlKeyPublic("coffee-table-pila")
        awaitMain { state?.backInRenreZoStatus == BackInRenreZoStatus.AVAILABLE }
        val states = mutableListOf<ProductDetailsViewState>()
        // LiveData hands a new observer the current value first, so states starts with the
        // AVAILABLE state and then records every later one.
        viewModel.observeViewState().observeForever { states += it }

        viewModel.dispatch(AddStockReminder("anna.berg@example.com"))
        awaitMain { states.any { it.backInRenreZoStatus == BackInRenreZoStatus.SUBSCRIBED } }

        // The states from the answer on (the reminder lookup that the load started may answer later).
        assertFalse(states.dropWhile { it.backInRenreZoStatus != BackInRenreZoStatus.SUBSCRIBED }.any { it.loading })
    }
}
