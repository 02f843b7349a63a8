package clubmain

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.tracking.data.TrackingConsentRepository
import backend.BackendServer
import backend.appSettingsOf
import backend.startAtHostSetting
import campaign.CampaignClosed
import campaign.GetCampaign
import campaign.args.CampaignViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.draveria.android.R
import de.draveria.android.campaign.cdp.CampaignDetailsFragment
import de.draveria.android.campaign.cdp.CampaignDetailsSortingDialog
import de.draveria.android.campaign.cop.CampaignsOverviewFragment
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.presentation.activities.MainActivity
import de.draveria.domain.entities.product.Product
import de.draveria.shared.domain.user.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import start.awaitMain
import java.time.Duration

/**
 * The Club campaign details screen as a signed-in member with no pending overlay opens it from the main screen's
 * home tab (or a campaign link through the Club router), with the host setting at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ClubCampaignDetailsTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(context)
        TrackingConsentRepository(appSettingsOf(context)).markSeen(true).blockingAwait()
        signIn(server, "anna.berg@example.com", "Sofa2024!", User.BlockingOverlayType.NONE, userToken = "token")
    }

    @After
    fun stop() {
        server.stop()
    }

    /** The main screen with its home tab's campaigns and the Club configuration loaded. */
    private fun mainScreen(): Pair<MainActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(context)).setup().get()
        val tab = shownFragment(activity) as CampaignsOverviewFragment
        val list = tab.requireView().requireViewById<RecyclerView>(R.id.promoRecyclerView)
        awaitMain(10000) { campaignCard(list, "Light Days") != null }
        awaitMain(10000) { activity.requireViewById<BottomNavigationView>(R.id.club_bottom_navigation).menu.size() == 5 }
        return activity to list
    }

    private fun shownFragment(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.club_main_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment ?: activity.supportFragmentManager
            .findFragmentById(R.id.club_main_container)!!.childFragmentManager.fragments.first()

    private fun campaignCard(list: RecyclerView, name: String) =
        (0 until list.childCount).map(list::getChildAt).singleOrNull { it.findViewById<TextView>(R.id.cardBadgeText)?.text == name }

    private fun detailsScreen(activity: MainActivity): CampaignDetailsFragment {
        awaitMain(10000) { shownFragment(activity) is CampaignDetailsFragment }
        return shownFragment(activity) as CampaignDetailsFragment
    }

    private fun productNames(screen: CampaignDetailsFragment): List<String> {
        val grid = screen.binding.recyclerView
        return (0 until grid.childCount).mapNotNull { grid.getChildAt(it).findViewById<TextView>(R.id.product_name)?.text?.toString() }
    }

    @Test
    fun `a tapped campaign opens its details with its products`() {
        val (activity, list) = mainScreen()

        campaignCard(list, "Light Days")!!.performClick()
        val screen = detailsScreen(activity)
        awaitMain(10000) { productNames(screen).size == 4 }

        assertEquals(listOf("Pendant lamp Nube", "Pendant lamp Lumo", "Floor lamp Vela", "Floor lamp Arco"), productNames(screen))
    }

    /** The device's network as the system reports it: the active network and its connectivity broadcast. */
    private fun network(connected: Boolean) {
        val state = if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        val detailed = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        shadowOf(context.getSystemService(ConnectivityManager::class.java))
            .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state))
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `with no network the main screen and the details show their offline banners, back online the details load again`() {
        val (activity, list) = mainScreen()
        campaignCard(list, "Light Days")!!.performClick()
        val screen = detailsScreen(activity)
        awaitMain(10000) { productNames(screen).size == 4 }
        val banner = activity.requireViewById<View>(R.id.internet_offline_view)

        network(connected = false)
        assertTrue(banner.isShown && screen.binding.toolbarSection.root.isShown)

        network(connected = true)
        assertFalse(banner.isShown || screen.binding.toolbarSection.root.isShown)
        assertEquals(screen, shownFragment(activity))
        awaitMain(10000) { productNames(screen).size == 4 }
    }

    @Test
    fun `sorting by price in the sorting sheet reorders the products`() {
        val (activity, list) = mainScreen()
        campaignCard(list, "Light Days")!!.performClick()
        val screen = detailsScreen(activity)
        awaitMain(10000) { productNames(screen).size == 4 }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // the sort icon takes taps a second apart
        screen.binding.stickyHeader.requireViewById<View>(R.id.price_per_meter_image_view).performClick()
        awaitMain { screen.childFragmentManager.fragments.any { it is CampaignDetailsSortingDialog } ||
            screen.parentFragmentManager.fragments.any { it is CampaignDetailsSortingDialog } }
        val sheet = (screen.parentFragmentManager.fragments + screen.childFragmentManager.fragments)
            .filterIsInstance<CampaignDetailsSortingDialog>().single()
        sheet.requireView().requireViewById<RadioButton>(R.id.firstOption).performClick()

        awaitMain(10000) { productNames(screen) == listOf("Floor lamp Vela", "Pendant lamp Nube", "Pendant lamp Lumo", "Floor lamp Arco") }
    }

    @Test
    fun `share hands the campaign's link to the share sheet`() {
        val (activity, list) = mainScreen()
        campaignCard(list, "Light Days")!!.performClick()
        val screen = detailsScreen(activity)
        awaitMain(10000) { productNames(screen).size == 4 }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // the share text takes taps a second apart
        screen.headerBinding.content2.performClick()
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/light-days/"))
    }

    @Test
    fun `a link to an unknown campaign shows the error card`() {
        val (activity, _) = mainScreen()

        ViewModelProvider(activity.application as ViewModelStoreOwner, activity.viewModelFactory)[RouterViewModel::class.java]
            .routeUrlWithArgs("https://127.0.0.1/c-no-such-campaign/")
        val screen = detailsScreen(activity)

        awaitMain(10000) { screen.binding.includedLayout.root.visibility == View.VISIBLE }
        assertEquals(context.getString(R.string.generic_error_message), screen.binding.includedLayout.errorCardMessage.text.toString())
    }

    @Test
    fun `paging stops at the last page`() {
        val (activity, _) = mainScreen()
        // The Club configuration's paging switch and page size, as ClubConfigurationRepository keeps them.
        appSettingsOf(context).setCdpPaginationEnabled(true)
        appSettingsOf(context).cdpPageSize = 4
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[CampaignViewModel::class.java]
        val state = { viewModel.observeViewState().value!! }
        val names = { state().products.map { (it.content as Product).name } }

        viewModel.dispatch(GetCampaign("living-week"))
        awaitMain(10000) { names().size == 4 }
        viewModel.dispatch(CampaignClosed)
        awaitMain(10000) { names().size == 8 }
        viewModel.dispatch(CampaignClosed)
        awaitMain(10000) { names().size == 9 }
        viewModel.dispatch(CampaignClosed)

        assertNull(state().nextPage)
        assertFalse(state().loadingNext)
        assertEquals(listOf("Sofa Alba", "Sofa Brisa", "Armchair Tove", "Coffee table Runa", "Coffee table Pila", "Cushion Fria",
            "Cushion Holm", "Vase Oda", "Vase Lena"), names())
    }
}
