/*
 * Drives the Shop's link handling against a BackendServer started fresh for each test. A link is
 * fed to DeeplinkDispatcherActivity, the activity it starts is built as MainActivity, and the
 * cookie banner is answered. The test then waits for the brands overview, a brand's product list
 * or the orders overlay to show. dispatch produces the started intent and shopMain opens it past
 * the banner. brandList, nodes and texts read the Compose semantics of the resumed
 * BrandListingFragment. The dispatcher tests also check that it finishes, whether or not it
 * forwarded the link.
 */
package shopbrands

import start.chooseCountryFromLauncher
import backend.startAtHostSetting
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import com.callaria.android.brand.BrandListingFragment
import com.callaria.android.deeplink.DeeplinkDispatcherActivity
import com.callaria.android.main.MainActivity
import com.callaria.android.product.plp.ProductListFragment
import com.callaria.android.web.orders.OrdersOverlayActivity
import de.draveria.shared.view.cookies.CookieConsentBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadow.api.Shadow
import shopmain.LoadRecordingWebView
import shopproduct.fragmentsOf
import shopproduct.viewsOf
import start.awaitMain
import start.composeNodes
import start.semanticsTree
import start.nextStartedActivity
import java.time.Duration

/**
 * The Shop's links: a link on the shop's host opens the app through its dispatcher, and the brands
 * overview, which the shop's "/brands/" link opens, lists the served brands A-Z.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")  // the whole overview on one screen
class ShopLinksTest {
    /**
     * Started before and stopped after each test, so no test sees another's backend state.
     */
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(RuntimeEnvironment.getApplication())
        chooseCountryFromLauncher("Germany")  // a new user who chose Germany from the launcher
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Builds the dispatcher with an ACTION_VIEW intent for the link and runs it through setup(),
     * so its lifecycle has reached resumed when it returns; the activity it started is then read
     * with nextStartedActivity.
     */
    private fun dispatch(link: String) =
        Robolectric.buildActivity(DeeplinkDispatcherActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

    /** The Shop main screen opened by [intent], past the cookie banner a new user answers first. */
    private fun shopMain(intent: Intent): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Looked up by tag on each call rather than held, because the banner fragment may not
        // exist yet when setup() returns.
        fun banner() = activity.supportFragmentManager.findFragmentByTag("CookieConsentBottomSheetFragment") as CookieConsentBottomSheetFragment?
        awaitMain { banner()?.view != null }
        // The button is tapped only after the banner's view exists and two seconds of main-looper
        // time have passed; banner() is non-null at the tap because the wait above required it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        banner()!!.binding.actionButton.performClick()
        return activity
    }

    /**
     * lastOrNull with isResumed picks the brand list currently on top when several are in the
     * tree; it is null while none is resumed, which makes nodes and texts empty instead of
     * failing.
     */
    private fun brandList(activity: MainActivity) =
        fragmentsOf(activity.supportFragmentManager).filterIsInstance<BrandListingFragment>().lastOrNull { it.isResumed }

    private fun nodes(activity: MainActivity) = composeNodes(brandList(activity)?.view)

    /**
     * Collects every Text semantics value of the list's Compose nodes; a node may carry several
     * texts, hence flatMap, and nodes without text add nothing through orEmpty.
     */
    private fun texts(activity: MainActivity) = nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun `a shop link through the dispatcher opens its screen, the brands overview with the served brands A-Z`() {
        dispatch("https://www.draveria.de/brands/")
        val opened = nextStartedActivity()
        assertEquals(MainActivity::class.java.name, opened.component?.className)

        val activity = shopMain(opened)
        awaitMain { "Nordhaus" in texts(activity) }
        // The filter keeps single letters, the section headers, and the known brand names,
        // dropping other text. The expected list puts each header before its brands, so it checks
        // both the A-Z order and the grouping.
        assertEquals(listOf("A", "Atelier Brume", "K", "Kastell", "L", "Linnea Home", "N", "Nordhaus"),
            texts(activity).filter { it.length == 1 || it in BRANDS })
    }

    @Test
    fun `a brand tapped in the brands overview opens that brand's product list`() {
        val activity = shopMain(MainActivity.createIntent(RuntimeEnvironment.getApplication(), deeplink = "https://www.draveria.de/brands/"))
        awaitMain { "Kastell" in texts(activity) }
        // Picks the last clickable node whose semantics subtree holds the brand's text, since the
        // text sits below the clickable row; invoking its OnClick action serves as the tap.
        nodes(activity).last { it.config.getOrNull(SemanticsActions.OnClick) != null && "Kastell" in semanticsTree(it).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { t -> t.text } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        fun shown() = fragmentsOf(activity.supportFragmentManager).filterIsInstance<ProductListFragment>().lastOrNull { it.isResumed }?.view
        // One product's text is awaited first, so the list has loaded before all its texts are
        // collected.
        awaitMain { shown()?.let { viewsOf(it, TextView::class.java).any { text -> text.text.toString() == "Vase Oda" } } == true }
        // Filtering by PRODUCTS keeps only product names, and the comparison is by set, so order
        // is not checked.
        val products = viewsOf(shown()!!, TextView::class.java).map { it.text.toString() }.filter { it in PRODUCTS }
        assertEquals(setOf("Coffee table Pila", "Vase Oda", "Vase Lena"), products.toSet())
    }

    @Test
    fun `a brand's link through the dispatcher opens that brand's product list`() {
        dispatch("https://www.draveria.de/brands/linnea-home/")
        val activity = shopMain(nextStartedActivity())

        fun shown() = fragmentsOf(activity.supportFragmentManager).filterIsInstance<ProductListFragment>().lastOrNull { it.isResumed }?.view
        awaitMain { shown()?.let { viewsOf(it, TextView::class.java).any { text -> text.text.toString() == "Cushion Holm" } } == true }
        // The known set lacks the bed linen and cushions, so names starting with "Bed" or
        // "Cushion" are kept as well.
        val products = viewsOf(shown()!!, TextView::class.java).map { it.text.toString() }.filter { it.startsWith("Bed") || it.startsWith("Cushion") || it in PRODUCTS }
        assertEquals(setOf("Bed linen Mira", "Bed linen Eira", "Cushion Fria", "Cushion Holm"), products.toSet())
    }

    @Test
    @Config(shadows = [LoadRecordingWebView::class])  // the overlay's page is reloaded by script after its first load
    fun `a link to the orders through the dispatcher opens them in the orders overlay`() {
        dispatch("https://www.draveria.de/customer/order/history/")
        shopMain(nextStartedActivity())

        // The orders link leads the main screen opened above to start OrdersOverlayActivity, which
        // is read as the next started activity.
        val orders = nextStartedActivity()
        assertEquals(OrdersOverlayActivity::class.java.name, orders.component?.className)
        val overlay = Robolectric.buildActivity(OrdersOverlayActivity::class.java, orders).setup().get()
        awaitMain { viewsOf(overlay.window.decorView, WebView::class.java).isNotEmpty() }
        val page = viewsOf(overlay.window.decorView, WebView::class.java).single()
        // The first recorded address is the overlay's initial load; the entries after it come from
        // reloads.
        assertTrue(Shadow.extract<LoadRecordingWebView>(page).loaded.first().contains("customer/order/history/"))
    }

    @Test
    fun `a link on another country's shop is left to the browser, and with none the dispatcher closes`() {
        val dispatcher = dispatch("https://www.draveria.fr/brands/")
        awaitMain { dispatcher.isFinishing }
        // No activity is started for the other country's host, and the dispatcher finishes on its
        // own.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(dispatcher.isFinishing)
    }

    @Test
    fun `the dispatcher closes once it has sent its link on, so backing out of the opened screen doesn't open the link again`() {
        val dispatcher = dispatch("https://www.draveria.de/brands/")
        assertEquals(MainActivity::class.java.name, nextStartedActivity().component?.className)

        // isFinishing is already true right after the forward, so the dispatcher is not left on
        // the back stack to send the link again.
        assertTrue(dispatcher.isFinishing)
    }

    private companion object {
        /**
         * Known served names, used to filter the screen's texts down to names only.
         */
        val BRANDS = setOf("Nordhaus", "Linnea Home", "Atelier Brume", "Kastell")
        val PRODUCTS = setOf("Coffee table Pila", "Vase Oda", "Vase Lena", "Coffee table Runa", "Sofa Alba")
    }
}
