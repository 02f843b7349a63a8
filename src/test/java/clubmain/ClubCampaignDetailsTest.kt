/*
 * Opens the Club campaign details screen the way a signed-in member does, under Robolectric on a
 * tall screen so more list rows get laid out, with a BackendServer at the host setting started
 * before each case and stopped after. Each case builds the main activity from the launcher, finds
 * the fragment shown in the club_main_container NavHostFragment, taps a campaign card, then polls
 * with awaitMain until products, dialogs or started activities appear. Helpers read the shown
 * views rather than the data behind them, so their results reflect only what is laid out. Later
 * cases follow the live show screen, the Club router and CampaignViewModel paging directly.
 */
package clubmain

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GuidelineGridBinding
import app.ui.binding.TextPanelBinding
import backend.BackendServer
import backend.startAtHostSetting
import campaign.CampaignClosed
import campaign.GetCampaign
import campaign.args.CampaignViewModel
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.draveria.android.R
import de.draveria.android.bambuser.LiveShoppingActivity
import de.draveria.android.campaign.cdp.CampaignDetailsFragment
import de.draveria.android.campaign.cdp.CampaignDetailsSortingDialog
import de.draveria.android.campaign.cop.CampaignsOverviewFragment
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.exoplayer.FullScreenPlayerActivity
import de.draveria.android.presentation.activities.MainActivity
import de.draveria.android.presentation.adapters.viewholders.CiEditorialTextViewHolder
import de.draveria.android.presentation.adapters.viewholders.CiVideoViewHolder
import de.draveria.android.presentation.fragments.AdditionalInfoOverlay
import de.draveria.android.presentation.fragments.ChristmasDialogFragment
import de.draveria.android.product.ProductDetailsActivity
import de.draveria.domain.entities.product.Product
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
 * The Club campaign details screen, and the live show its live badge opens, as a signed-in member with no pending overlay opens it from the main screen's
 * home tab (or a campaign link through the Club router), with the host setting at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ClubCampaignDetailsTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        // A new server per case keeps campaigns, paging and session data from leaking between
        // cases.
        server = startAtHostSetting(context)
    }

    @After
    fun stop() {
        server.stop()
    }

    /** A member's main screen from the launcher, with its home tab's campaigns and the Club configuration loaded. */
    private fun mainScreen(): Pair<MainActivity, RecyclerView> {
        // clubMemberFromLauncher gives a signed-in user, which clubMain turns into the main
        // activity.
        val activity = clubMain(clubMemberFromLauncher())
        // The cast holds only while the home tab is still the shown destination, so this is called
        // before any card is tapped.
        val tab = shownFragment(activity) as CampaignsOverviewFragment
        val list = tab.requireView().requireViewById<RecyclerView>(R.id.promoRecyclerView)
        // The card is searched among laid-out rows only, so this also waits until Light Days is on
        // screen.
        awaitMain(10000) { campaignCard(list, "Light Days") != null }
        // Five bottom navigation entries are what the doc comment calls the Club configuration
        // having loaded.
        awaitMain(10000) { activity.requireViewById<BottomNavigationView>(R.id.club_bottom_navigation).menu.size() == 5 }
        return activity to list
    }

    /**
     * Prefers the NavHostFragment's primary navigation fragment; when none is set yet, it falls
     * back to the first child fragment, and throws if the container is missing.
     */
    private fun shownFragment(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.club_main_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment ?: activity.supportFragmentManager
            .findFragmentById(R.id.club_main_container)!!.childFragmentManager.fragments.first()

    /**
     * Only attached children are scanned, so a card scrolled off screen is not found; singleOrNull
     * also gives null if two cards carry the same badge text.
     */
    private fun campaignCard(list: RecyclerView, name: String) =
        (0 until list.childCount).map(list::getChildAt).singleOrNull { it.findViewById<TextView>(R.id.cardBadgeText)?.text == name }

    private fun detailsScreen(activity: MainActivity): CampaignDetailsFragment {
        awaitMain(10000) { shownFragment(activity) is CampaignDetailsFragment }
        return shownFragment(activity) as CampaignDetailsFragment
    }

    private fun productNames(screen: CampaignDetailsFragment): List<String> {
        val grid = screen.binding.recyclerView
        // mapNotNull skips cells without a product_name view, such as video or editorial cells, so
        // only product names are returned, in on-screen order.
        return (0 until grid.childCount).mapNotNull { grid.getChildAt(it).findViewById<TextView>(R.id.product_name)?.text?.toString() }
    }

    /** The details of Light Days, tapped on the home tab, with its four products. */
    private fun lightDaysDetails(): Pair<MainActivity, CampaignDetailsFragment> {
        val (activity, list) = mainScreen()
        campaignCard(list, "Light Days")!!.performClick()
        val screen = detailsScreen(activity)
        // Four is the product count of Light Days; waiting for it ensures the grid has bound every
        // product before any assertion.
        awaitMain(10000) { productNames(screen).size == 4 }
        return activity to screen
    }

    @Test
    fun `a tapped campaign opens its details with its products`() {
        val (_, screen) = lightDaysDetails()

        assertEquals(listOf("Pendant lamp Nube", "Pendant lamp Lumo", "Floor lamp Vela", "Floor lamp Arco"), productNames(screen))
    }

    /** The device's network as the system reports it: the active network and its connectivity broadcast. */
    private fun network(connected: Boolean) {
        // The state and the detailed state are set together, so code reading either sees the same
        // connectivity.
        val state = if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        val detailed = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        // Wi-Fi type, subtype 0 and available true; only connected or not differs between the two
        // calls.
        shadowOf(context.getSystemService(ConnectivityManager::class.java))
            .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state))
        // Changing the shadow alone notifies nobody; the broadcast lets registered receivers
        // re-check the network.
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Idling delivers the broadcast and whatever UI updates it posts before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `with no network the main screen and the details show their offline banners, back online the details load again`() {
        val (activity, screen) = lightDaysDetails()
        val banner = activity.requireViewById<View>(R.id.internet_offline_view)

        network(connected = false)
        // Offline, both the main screen's banner and the details screen's toolbar section must be
        // shown.
        assertTrue(banner.isShown && screen.binding.toolbarSection.root.isShown)

        network(connected = true)
        assertFalse(banner.isShown || screen.binding.toolbarSection.root.isShown)
        // Reconnecting keeps the same fragment instance, so the reload below happens in place
        // rather than through a new screen.
        assertEquals(screen, shownFragment(activity))
        // Products are polled again because reconnecting triggers a fresh load into the same grid.
        awaitMain(10000) { productNames(screen).size == 4 }
    }

    @Test
    fun `sorting by price in the sorting sheet reorders the products`() {
        val (_, screen) = lightDaysDetails()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // the sort icon takes taps a second apart
        screen.binding.stickyHeader.requireViewById<View>(R.id.price_per_meter_image_view).performClick()
        // The sorting sheet may be added to either the child or the parent fragment manager, so
        // both are searched.
        awaitMain { screen.childFragmentManager.fragments.any { it is CampaignDetailsSortingDialog } ||
            screen.parentFragmentManager.fragments.any { it is CampaignDetailsSortingDialog } }
        val sheet = (screen.parentFragmentManager.fragments + screen.childFragmentManager.fragments)
            .filterIsInstance<CampaignDetailsSortingDialog>().single()
        // firstOption is the price choice; the expected order below is Vela, Nube, Lumo, Arco,
        // against Nube, Lumo, Vela, Arco unsorted.
        sheet.requireView().requireViewById<RadioButton>(R.id.firstOption).performClick()

        awaitMain(10000) { productNames(screen) == listOf("Floor lamp Vela", "Pendant lamp Nube", "Pendant lamp Lumo", "Floor lamp Arco") }
    }

    @Test
    fun `share hands the campaign's link to the share sheet`() {
        val (activity, screen) = lightDaysDetails()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // the share text takes taps a second apart
        // content2 in the header binding is the share text tapped here.
        screen.headerBinding.content2.performClick()
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }

        // nextStartedActivity consumes the intent that peekNextStartedActivity only looked at.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent in EXTRA_INTENT; its text is the campaign's
        // public link with the shop path de and the slug c-light-days.
        assertEquals("https://127.0.0.1/de/c-light-days/", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun `a campaign's video cell plays in the grid and opens full screen`() {
        val (activity, list) = mainScreen()
        campaignCard(list, "Sleep Well")!!.performClick()
        val screen = detailsScreen(activity)
        val grid = screen.binding.recyclerView
        // A lambda, so each call re-reads the grid; view holders can be rebound while the video
        // loads.
        val cell = { (0 until grid.childCount).map { grid.getChildViewHolder(grid.getChildAt(it)) }.filterIsInstance<CiVideoViewHolder>().singleOrNull() }
        // currentVideo turns non-null once the cell has bound its video, which the player and
        // title checks below need.
        awaitMain(10000) { cell()?.currentVideo != null }

        val video = cell()!!.itemView
        // The overlay title shows the video's length in minutes and seconds.
        assertEquals("01:35", video.requireViewById<TextView>(R.id.overlayTitle).text.toString())
        val player = video.requireViewById<StyledPlayerView>(R.id.overlayPlayerView).player
        assertNotNull(player)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // the cell takes taps a second apart
        video.requireViewById<View>(R.id.controlsFooter).performClick()
        // The intent is taken from the activity's started list, skipping others, and then built
        // into a real full-screen activity.
        val fullScreen = Robolectric.buildActivity(FullScreenPlayerActivity::class.java,
            startedActivity(activity, FullScreenPlayerActivity::class.java)).setup().get()

        // The graph's one player manager moved the cell's player to the full-screen view.
        assertSame(player, (fullScreen.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as StyledPlayerView).player)
    }

    @Test
    fun `a long editorial text without a link offers show more, which opens the whole text`() {
        val (activity, list) = mainScreen()
        campaignCard(list, "Sleep Well")!!.performClick()
        val screen = detailsScreen(activity)
        val grid = screen.binding.recyclerView
        // Same lookup as for the video cell, here for the editorial text holder.
        val cell = { (0 until grid.childCount).map { grid.getChildViewHolder(grid.getChildAt(it)) }.filterIsInstance<CiEditorialTextViewHolder>().singleOrNull() }
        awaitMain(10000) { cell() != null }

        // The cell cuts the long body; its link, with no deeplink to name, is the show more link.
        val link = TextPanelBinding.bind(cell()!!.itemView).priceText
        assertEquals(View.VISIBLE, link.visibility)
        // The link text equals the showMore string, which shows the long body was cut.
        assertEquals(context.getString(R.string.showMore), link.text.toString())
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        // AdditionalInfoOverlay is added to the details screen's parent fragment manager, where it
        // is looked up.
        awaitMain { screen.parentFragmentManager.fragments.any { it is AdditionalInfoOverlay } }
        val overlay = screen.parentFragmentManager.fragments.filterIsInstance<AdditionalInfoOverlay>().single().requireView()

        assertEquals("From the field to your bed", overlay.requireViewById<TextView>(R.id.additional_info_headline).text.toString())
        // The body ends with the text's last words, so the overlay shows the whole body, not the
        // cut one.
        assertTrue(overlay.requireViewById<TextView>(R.id.additional_info_body).text.endsWith("a few creases belong to it."))
    }

    @Test
    fun `a tap on the header's promotion line shows the campaign's promotion`() {
        val (activity, list) = mainScreen()
        campaignCard(list, "Living Week")!!.performClick()
        val screen = detailsScreen(activity)
        // The promotion line only becomes visible once Living Week's header data has loaded.
        awaitMain(10000) { screen.headerBinding.description3.visibility == View.VISIBLE }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // the promotion line takes taps a second apart
        screen.headerBinding.description3.performClick()
        // The promotion is shown as a ChristmasDialogFragment whose layout is bound as
        // GuidelineGridBinding below.
        awaitMain(10000) { screen.parentFragmentManager.fragments.any { it is ChristmasDialogFragment } }
        val dialog = screen.parentFragmentManager.fragments.filterIsInstance<ChristmasDialogFragment>().single()
        val texts = GuidelineGridBinding.bind(dialog.requireView())

        assertEquals("Living Week bonus", texts.subtitleText.text.toString())
        assertEquals(listOf("Sofa Alba", "Cushion Fria", "Vase Oda"),
            listOf(texts.secondTitle, texts.thirdTitle, texts.fourthTitle).map { it.text.toString() })
        // firstImage acts as the dialog's close control; the wait below confirms the dialog was
        // removed.
        texts.firstImage.performClick()
        awaitMain { screen.parentFragmentManager.fragments.none { it is ChristmasDialogFragment } }
    }

    @Test
    fun `the live badge opens the campaign's show, whose product link opens the product page`() {
        val (activity, list) = mainScreen()
        campaignCard(list, "Living Week")!!.performClick()
        val screen = detailsScreen(activity)
        // The live badge needs the show URL, so the tap waits until the screen holds it.
        awaitMain(10000) { screen.liveShoppingWebViewUrl != null }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // the badge takes taps a second apart
        screen.binding.filterBar.liveBadge.performClick()
        val intent = startedActivity(activity, LiveShoppingActivity::class.java)
        // The badge only starts an intent; the show activity is built from it to inspect its web
        // view.
        val show = Robolectric.buildActivity(LiveShoppingActivity::class.java, intent).setup().get()
        val webView = show.requireViewById<WebView>(R.id.imageWebView)
        val url = shadowOf(webView).lastLoadedUrl
        // The show's URL is the server's base URL plus liveshopping/ and the campaign slug.
        assertEquals(server.baseUrl() + "liveshopping/c-living-week/", url)
        // The web view records the loaded URL, so the page text is fetched with a plain OkHttp
        // call to read its links.
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
        assertTrue(page, page.contains("Our stylist shows the living room pieces live"))

        // A product link of the page (resolved as the web view does) goes to the Club router, which the main screen
        // follows; the show closes.
        val link = url.toHttpUrl().resolve(Regex("<a href=\"([^\"]+\\.html\\?c=c-living-week)\">").find(page)!!.groupValues[1])!!
        // true means the web view client took the link over instead of letting the web view load
        // it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link.toString()))
        val product = startedActivity(activity, ProductDetailsActivity::class.java)
        assertTrue(show.isFinishing)
        // The product page gets the campaign slug from the link's c parameter.
        assertEquals("c-living-week", product.getStringExtra("campaignSlug"))
    }

    /** The next activity the screen starts of the given class (others it starts, such as the system's, are skipped). */
    private fun startedActivity(activity: MainActivity, screen: Class<*>): Intent {
        var started: Intent? = null
        // generateSequence stops at the first null, so all queued intents are read; those of other
        // classes are consumed and dropped, and awaitMain retries until one matches.
        awaitMain { generateSequence { shadowOf(activity).nextStartedActivity }
            .firstOrNull { it.component?.className == screen.name }?.also { started = it } != null }
        return started!!
    }

    /**
     * The live show screen as the main screen starts it (its stream URL as StreamUrlArg), over the Club of a user who came
     * from the launcher and answered the cookie banner ([answerCookies]) or not.
     */
    private fun show(answerCookies: Boolean = true) = clubFromLauncher(answerCookies = answerCookies).let { Robolectric.buildActivity(LiveShoppingActivity::class.java,
        Intent(context, LiveShoppingActivity::class.java).putExtra("StreamUrlArg", server.baseUrl() + "liveshopping/c-living-week/")).setup().get() }

    @Test
    fun `the show's privacy policy link opens in its own dialog, with the tracking consent`() {
        // No consent: the user left the cookie banner unanswered.
        val show = show(answerCookies = false)
        val webView = show.requireViewById<WebView>(R.id.imageWebView)

        // Intercepting the privacy policy URL opens it in a dialog instead of in the show's web
        // view.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, server.baseUrl() + "privacy-policy/")
        // Idling lets the dialog show before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(show.privacyPolicyDialog.isShowing)
        val page = shadowOf(show.privacyPolicyDialog.requireViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(page, page.startsWith(server.baseUrl() + "privacy-policy/?device="))
        // enableTracking=false follows from the banner being left unanswered; the device value in
        // between is not checked.
        assertTrue(page, page.endsWith("&appPlatform=club&enableTracking=false"))
        // The show stays open behind the dialog.
        assertFalse(show.isFinishing)
    }

    @Test
    fun `the cart's close request closes the show`() {
        val show = show()

        // The cart's checkout asks the graph's one close controller (CartFragment's closePipController).
        show.closePipController.closePip()

        // closePip finishes the show activity itself.
        assertTrue(show.isFinishing)
    }

    @Test
    fun `a link to an unknown campaign shows the error card`() {
        val (activity, _) = mainScreen()

        // RouterViewModel is scoped to the application, which must be a ViewModelStoreOwner for
        // this cast, and built with the activity's factory; routing an unknown slug still opens
        // the details screen.
        ViewModelProvider(activity.application as ViewModelStoreOwner, activity.viewModelFactory)[RouterViewModel::class.java]
            .routeUrlWithArgs("https://127.0.0.1/c-no-such-campaign/")
        val screen = detailsScreen(activity)

        awaitMain(10000) { screen.binding.includedLayout.root.visibility == View.VISIBLE }
        // The error card shows the generic error message, not anything specific to the missing
        // campaign.
        assertEquals(context.getString(R.string.generic_error_message), screen.binding.includedLayout.errorCardMessage.text.toString())
    }

    @Test
    fun `paging stops at the last page`() {
        // The stand-in's Club configuration turns paging on with a page size of 4, as ClubConfigurationRepository keeps it.
        val (activity, _) = mainScreen()
        // Scoped to the activity, so this view model is reached without going through the details
        // screen.
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[CampaignViewModel::class.java]
        // The LiveData value is read straight away each time, which assumes it has already been
        // set.
        val state = { viewModel.observeViewState().value!! }
        val names = { state().products.map { (it.content as Product).name } }

        viewModel.dispatch(GetCampaign("c-living-week"))
        // With a page size of 4, the first load shows products 1 to 4.
        awaitMain(10000) { names().size == 4 }
        viewModel.dispatch(CampaignClosed)
        // Each CampaignClosed dispatch here is followed by the next page: 4 plus 4 gives 8, and
        // then 8 plus 1 gives 9.
        awaitMain(10000) { names().size == 8 }
        viewModel.dispatch(CampaignClosed)
        awaitMain(10000) { names().size == 9 }
        // A third dispatch with no page left must change nothing, which the null nextPage and
        // false loadingNext confirm.
        viewModel.dispatch(CampaignClosed)

        assertNull(state().nextPage)
        assertFalse(state().loadingNext)
        // The nine names in server order show that pages were appended, none repeated or
        // reordered.
        assertEquals(listOf("Sofa Alba", "Sofa Brisa", "Armchair Tove", "Coffee table Runa", "Coffee table Pila", "Cushion Fria",
            "Cushion Holm", "Vase Oda", "Vase Lena"), names())
    }
}
