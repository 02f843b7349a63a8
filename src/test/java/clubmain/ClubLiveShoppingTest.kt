package clubmain

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.tracking.data.TrackingConsentRepository
import backend.BackendServer
import backend.appSettingsOf
import backend.startAtHostSetting
import de.draveria.android.R
import de.draveria.android.bambuser.LiveShoppingActivity
import de.draveria.android.campaign.cdp.CampaignDetailsFragment
import de.draveria.android.campaign.cop.CampaignsOverviewFragment
import de.draveria.android.presentation.activities.MainActivity
import de.draveria.android.product.ProductDetailsActivity
import de.draveria.shared.domain.user.User
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.awaitMain
import start.nextStartedActivity
import java.time.Duration

/**
 * Live shopping (the Club router's ToLiveShopping): a running campaign's live badge on its details opens the show's
 * page from the stand-in, whose links go through the Club router.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ClubLiveShoppingTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(context)
        TrackingConsentRepository(appSettingsOf(context)).markSeen(true).blockingAwait()
        signIn(server, "anna.berg@example.com", "Sofa2024!", User.BlockingOverlayType.NONE, userToken = "token")
    }

    @After
    fun stop() = server.stop()

    /** The show of Living Week, opened from its details' live badge: the intent the main screen starts. */
    private fun openShow(): LiveShoppingActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(context)).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.club_main_container) as NavHostFragment
        val list = (host.childFragmentManager.fragments.single() as CampaignsOverviewFragment)
            .requireView().requireViewById<RecyclerView>(R.id.promoRecyclerView)
        fun card() = (0 until list.childCount).map(list::getChildAt)
            .singleOrNull { it.findViewById<TextView>(R.id.cardBadgeText)?.text == "Living Week" }
        awaitMain(10000) { card() != null }
        card()!!.performClick()
        awaitMain(10000) { (host.childFragmentManager.primaryNavigationFragment as? CampaignDetailsFragment)?.liveShoppingWebViewUrl != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // the badge takes taps a second apart
        generateSequence { shadowOf(context).nextStartedActivity }.count()  // the main screen's notification permission request
        (host.childFragmentManager.primaryNavigationFragment as CampaignDetailsFragment).binding.filterBar.liveBadge.performClick()

        val intent = generateSequence { nextStartedActivity() }.first { it.component != null }
        assertEquals(LiveShoppingActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LiveShoppingActivity::class.java, intent).setup().get()
    }

    @Test
    fun `a campaign's live badge opens its show, whose product link opens the product page`() {
        val show = openShow()
        val webView = show.requireViewById<WebView>(R.id.imageWebView)
        val url = shadowOf(webView).lastLoadedUrl
        assertEquals(server.baseUrl() + "liveshopping/living-week/", url)
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
        assertTrue(page, page.contains("Our stylist shows the living room pieces live"))

        // A product link of the page (resolved as the web view does) goes to the Club router, which the main screen
        // follows; the show closes.
        val link = url.toHttpUrl().resolve(Regex("<a href=\"([^\"]+\\.html\\?c=living-week)\">").find(page)!!.groupValues[1])!!.toString()
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(show.isFinishing)
        val product = nextStartedActivity()
        assertEquals(ProductDetailsActivity::class.java.name, product.component!!.className)
        assertEquals("living-week", product.getStringExtra("campaignSlug"))
    }

    /** The show screen as the main screen starts it (its stream URL as StreamUrlArg). */
    private fun showOf(url: String) = Robolectric.buildActivity(LiveShoppingActivity::class.java,
        Intent(context, LiveShoppingActivity::class.java).putExtra("StreamUrlArg", url)).setup().get()

    @Test
    fun `the show's privacy policy link opens in its own dialog, with the tracking consent`() {
        appSettingsOf(context).fenlaVelPreference = false
        val show = showOf(server.baseUrl() + "liveshopping/living-week/")
        val webView = show.requireViewById<WebView>(R.id.imageWebView)

        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, server.baseUrl() + "privacy-policy/")
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(show.privacyPolicyDialog.isShowing)
        val page = shadowOf(show.privacyPolicyDialog.requireViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(page, page.startsWith(server.baseUrl() + "privacy-policy/?device="))
        assertTrue(page, page.endsWith("&appPlatform=club&enableTracking=false"))
        assertFalse(show.isFinishing)
    }

    @Test
    fun `the cart's close request closes the show`() {
        val show = showOf(server.baseUrl() + "liveshopping/living-week/")

        // The cart's checkout asks the graph's one close controller (CartFragment's closePipController).
        show.closePipController.closePip()

        assertTrue(show.isFinishing)
    }
}
