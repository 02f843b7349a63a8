package product.detail

import androidx.lifecycle.ViewModelProvider
import app.cart.AddToCart
import app.cart.CartViewState
import app.productdetail.ProductDetailsViewState
import app.productdetail.SizeSelected
import backend.BackendServer
import backend.startAtHostSetting
import cart.CartStore
import de.draveria.android.oneapplication.features.onboarding.OnboardingActivity
import de.draveria.android.product.ProductParcel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain

/**
 * The Club product page (J6), as the view models from the program's graph run it: the product opened from a
 * campaign is loaded from the stand-in (shown at once from what the campaign handed over) and goes into the cart.
 */
@RunWith(RobolectricTestRunner::class)
class ClubProductPageFromBackendTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun `a product opened from a campaign shows the served product, which is added to the cart`() {
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val models = ViewModelProvider(screen, screen.viewModelFactory)
        var page: ProductDetailsViewState? = null
        val viewModel = models[ProductDetailViewModel::class.java]
        viewModel.observeViewState().observeForever { page = it }

        viewModel.loadProductParcel(ProductParcel("NH-1003", "Armchair Tove"), "c-living-week", "", null, false)
        awaitMain { page?.product?.price != null || page?.error != null }
        assertEquals(null, page!!.error)
        assertEquals("Armchair Tove" to "One size", page!!.product!!.name to page!!.product!!.productSize)

        assertEquals(listOf("NH-1003-1"), addedToCart(models, page!!))
    }

    @Test
    fun `a product with sizes opens on its first size, and the size chosen goes into the cart`() {
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val models = ViewModelProvider(screen, screen.viewModelFactory)
        var page: ProductDetailsViewState? = null
        val viewModel = models[ProductDetailViewModel::class.java]
        viewModel.observeViewState().observeForever { page = it }

        viewModel.loadProductParcel(ProductParcel("NH-1001", "Sofa Alba"), "c-living-week", "", null, false)
        awaitMain { page?.product?.price != null || page?.error != null }
        assertEquals(listOf("2-seater", "3-seater"), page!!.product!!.variants.map { it.productSize })
        assertEquals("NH-1001-2", page!!.product!!.sku)

        viewModel.dispatch(SizeSelected(1))
        assertEquals("3-seater" to "NH-1001-3", page!!.selectedSize to page!!.product!!.sku)
        assertEquals(listOf("NH-1001-3"), addedToCart(models, page!!))
    }

    /** Adds the page's product through the graph's CartStore; the SKUs in the cart the stand-in answers. */
    private fun addedToCart(models: ViewModelProvider, page: ProductDetailsViewState): List<String> {
        var cart: CartViewState? = null
        val store = models[CartStore::class.java]
        store.observeViewState().observeForever { cart = it }
        store.dispatch(AddToCart(page.product!!, 1))
        awaitMain { cart?.cart?.items?.isNotEmpty() == true || cart?.error != null }
        assertEquals(null, cart!!.error)
        return cart!!.cart!!.items.map { it.sku }
    }
}
