package campaign.args

import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import backend.startAtHostSetting
import campaign.CampaignDetailsViewState
import campaign.GetCampaign
import campaign.UpdateSorting
import de.draveria.android.oneapplication.features.onboarding.OnboardingActivity
import de.draveria.domain.entities.campaign.Sorting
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
 * Opening a campaign (J5), as the campaign details view model from the program's graph loads it: the campaign
 * from the stand-in, then its product grid.
 */
@RunWith(RobolectricTestRunner::class)
class CampaignFromBackendTest {
    private lateinit var server: BackendServer
    private var state: CampaignDetailsViewState? = null

    @Before
    fun start() {
        server = startAtHostSetting(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun `a campaign opened by its slug shows its name and the served products`() {
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(screen, screen.viewModelFactory)[CampaignViewModel::class.java]
        viewModel.observeViewState().observeForever { state = it }

        viewModel.dispatch(GetCampaign("c-living-week"))
        awaitMain { state?.products?.isNotEmpty() == true || state?.error != null }
        assertEquals(null, state!!.error)
        assertEquals("Living Week", state!!.campaign?.name)
        assertEquals(listOf("NH-1001", "NH-1002", "NH-1003", "NH-1004", "NH-1005", "LH-3004", "LH-3005", "KS-4001", "KS-4002"),
            state!!.products.map { (it.content as Product).sku })
    }

    @Test
    fun `choosing a sorting reloads the campaign's products in that order`() {
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(screen, screen.viewModelFactory)[CampaignViewModel::class.java]
        viewModel.observeViewState().observeForever { state = it }
        viewModel.dispatch(GetCampaign("c-living-week"))
        awaitMain { state?.products?.isNotEmpty() == true || state?.error != null }
        val standard = state!!.products.map { it.content as Product }

        // As the screen passes the sorting sheet's answer on (CampaignDetailsFragment's "dialog_sorting" listener).
        viewModel.dispatch(UpdateSorting(Sorting.PRICE))
        awaitMain { state?.products?.isNotEmpty() == true || state?.error != null }
        val byPrice = state!!.products.map { it.content as Product }
        assertEquals(Sorting.PRICE, state!!.sorting)
        assertEquals(standard.sortedBy { it.price }.map { it.price }, byPrice.map { it.price })
        assertEquals(standard.map { it.sku }.toSet(), byPrice.map { it.sku }.toSet())
    }
}
