package cart

import androidx.lifecycle.ViewModelProvider
import app.cart.AddToCart
import app.cart.CartViewState
import backend.BackendServer
import backend.startAtHostSetting
import campaign.CampaignDetailsViewState
import campaign.GetCampaign
import campaign.args.CampaignViewModel
import de.draveria.android.oneapplication.features.onboarding.OnboardingActivity
import de.draveria.domain.entities.product.Product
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
 * The Club cart (J7), as the cart view model from the program's graph runs it: a product of an opened campaign
 * is added at the stand-in, and the cart then shows it.
 */
@RunWith(RobolectricTestRunner::class)
class CartFromBackendTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun `a product added from a campaign is in the cart the stand-in answers`() {
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val models = ViewModelProvider(screen, screen.viewModelFactory)
        var campaign: CampaignDetailsViewState? = null
        models[CampaignViewModel::class.java].apply { observeViewState().observeForever { campaign = it } }
            .dispatch(GetCampaign("c-living-week"))
        awaitMain { campaign?.products?.isNotEmpty() == true }
        val product = campaign!!.products.first().content as Product

        var cart: CartViewState? = null
        val store = models[CartStore::class.java]
        store.observeViewState().observeForever { cart = it }
        store.dispatch(AddToCart(product, 2))
        awaitMain { cart?.cart?.items?.isNotEmpty() == true || cart?.error != null }
        assertEquals(null, cart!!.error)
        assertEquals(listOf("Sofa Alba" to 2), cart!!.cart!!.items.map { it.name to it.quantity })
    }
}
