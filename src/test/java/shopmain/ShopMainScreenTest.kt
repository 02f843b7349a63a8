/*
 * Tests the Shop main screen's tabs against a per-test BackendServer, with every WebView shadowed
 * by LoadRecordingWebView so the addresses it loads can be read back. The web tests find the cart
 * or home WebView, check its loaded URL and call its AndroidAppBridge interface as the page would.
 * The native tests go through categories, search, suggestions and the empty search result, reading
 * the visible TextViews. The helpers build on each other: find underlies texts and webTab, and
 * typeInSearch, shownList and shownProducts walk the fragment tree from the activity.
 */
package shopmain

import org.robolectric.RuntimeEnvironment
import backend.startAtHostSetting
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.inputmethod.EditorInfo
import app.suggestions.SuggestionsAdapter
import com.callaria.android.product.pdp.ProductDetailsFragment
import com.callaria.android.product.plp.ProductListFragment
import com.callaria.android.search.SearchSuggestionsFragment
import shopproduct.assertFileInputAnsweredWithoutCamera
import shopproduct.fragmentsOf
import shopproduct.shopMain
import shopproduct.shopMainOnTab
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import appstartmessage.closeShownAppStartMessage
import backend.BackendServer
import com.callaria.android.main.MainActivity
import com.callaria.android.main.MainFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import de.draveria.shared.web.ShopWebBridgeInterface
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import shop.R
import start.awaitMain
import webclient.SharedWebViewClient

/** A web view that keeps every address it was asked to load (the home tab loads its page, then reloads it by script). */
@Implements(WebView::class)
class LoadRecordingWebView : ShadowWebView() {
    /**
     * Appended in call order, so first() is the initial load and later entries are reloads.
     */
    val loaded = mutableListOf<String>()

    @Implementation
    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>?) {
        loaded += url
        // Calling super keeps ShadowWebView's own bookkeeping, such as lastLoadedUrl, which the
        // cart test reads.
        super.loadUrl(url, additionalHttpHeaders)
    }
}

/** The Shop main screen as a new user reaches it from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LoadRecordingWebView::class])
class ShopMainScreenTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Depth-first search of the view tree. A match is returned without visiting its children, so
     * matches nested inside a matching ViewGroup are not listed, and a leaf that does not match
     * yields an empty list.
     */
    private fun <T : View> find(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it), type) }
        else -> emptyList()
    }

    /**
     * Reaches MainFragment through the container's host fragment and its child fragments; single()
     * fails unless exactly one is there.
     */
    private fun mainFragment(activity: MainActivity) = activity.binding.container.getFragment<Fragment>()
        .childFragmentManager.fragments.filterIsInstance<MainFragment>().single()

    /**
     * Only views that are visible together with all their ancestors count, so text of hidden
     * screens still in the tree is ignored.
     */
    private fun texts(view: View) = find(view, TextView::class.java).filter { it.isShown }.map { it.text.toString() }

    private fun webTab(activity: MainActivity): WebView {
        // Waits for a WebView to appear; single() then requires exactly one in the window.
        awaitMain { find(activity.window.decorView, WebView::class.java).isNotEmpty() }
        return find(activity.window.decorView, WebView::class.java).single()
    }

    @Test
    fun `the cart tab loads the Shop's web cart from the stand-in's web base with the app's parameters, whose product link opens the Shop product page of its sku`() {
        val activity = shopMainOnTab(R.id.cart_nav_graph)
        // The cart's WebView is told apart by its SharedWebViewClient; singleOrNull gives null
        // both before it appears and if more than one matches.
        fun cart() = find(activity.window.decorView, WebView::class.java).singleOrNull { shadowOf(it).webViewClient is SharedWebViewClient }
        awaitMain { cart() != null }
        val loaded = Uri.parse(shadowOf(cart()!!).lastLoadedUrl)
        assertTrue(loaded.toString().startsWith(server.baseUrl()))
        // The three query parameters are read in order and must be device=androidapp,
        // layout=mobile and appPlatform=shop.
        assertEquals(listOf("androidapp", "mobile", "shop"), listOf("device", "layout", "appPlatform").map(loaded::getQueryParameter))

        // The page's product link tells the app through its bridge.
        (shadowOf(cart()!!).getJavascriptInterface("AndroidAppBridge") as ShopWebBridgeInterface)
            .postMessage("""{"action":"showProduct","message":"NH-1001"}""")

        fun page() = fragmentsOf(activity.supportFragmentManager).filterIsInstance<ProductDetailsFragment>().singleOrNull()
        // currentSku being set shows that the product page has taken the sku from the bridge
        // message; the title is read only after that.
        awaitMain(10000) { page()?.currentSku != null }
        assertEquals("Sofa Alba", page()!!.binding.titleView.text.toString())
    }

    @Test
    fun `a file input on the web cart opens the image picker when the camera is refused, and the page gets the answer`() {
        val activity = shopMainOnTab(R.id.cart_nav_graph)
        fun cart() = find(activity.window.decorView, WebView::class.java).singleOrNull { shadowOf(it).webViewClient is SharedWebViewClient }
        awaitMain { cart() != null }
        assertFileInputAnsweredWithoutCamera(activity, cart()!!)
    }

    @Test
    fun `the cart count shows after adding to the cart`() {
        val activity = shopMain()
        // The bridge of the home tab's single WebView, through which the page's message is posted.
        val bridge = shadowOf(webTab(activity)).getJavascriptInterface("AndroidAppBridge") as ShopWebBridgeInterface

        // The web page adds to the cart and tells the app through its bridge.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "now-api/web/v2/cart")
            .post("""{"products":[{"simpleSku":"NH-1001-2","quantity":2}]}""".toRequestBody("application/json".toMediaType()))
            .build()).execute().close()
        // The cart is changed on the server before the message is posted, and the badge must then
        // show 2, the quantity sent.
        bridge.postMessage("""{"action":"displayMessage","message":{"text":"Added","type":"success"}}""")

        // findViewById may return null until the badge exists, hence the null-safe check.
        awaitMain { activity.findViewById<View>(R.id.cart_count_badge)?.isShown == true }
        val badge = activity.requireViewById<ViewGroup>(R.id.cart_count_badge)
        assertEquals("2", find(badge, TextView::class.java).single().text.toString())
    }

    @Test
    fun `the home tab opens the Shop's web home page from the stand-in`() {
        val activity = shopMain()

        val home = Shadow.extract<LoadRecordingWebView>(webTab(activity))
        // The query string is cut off so only the scheme, host and path are compared with the base
        // URL, whose trailing slash is removed to match.
        assertEquals(server.baseUrl().removeSuffix("/"), home.loaded.first().substringBefore("?"))
    }

    @Test
    fun `the categories link opens the stand-in's category tree, a category opens its subcategories`() {
        val activity = shopMain()
        webTab(activity)
        val screen = activity.window.decorView

        // Posts the fragment result the main screen listens to for app links, with "categories" as
        // the link; webTab above has waited for the tab's WebView first.
        mainFragment(activity).parentFragmentManager
            .setFragmentResult("main_activity_app_link", bundleOf("app_link_bundle_key" to "categories"))
        awaitMain { texts(screen).contains("Lighting") }
        assertTrue(texts(screen).containsAll(listOf("Living room", "Lighting", "Bedroom", "Decoration")))

        // The rows ignore taps in the first second after boot (DebouncedClickListener): let the device clock pass it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (find(screen, TextView::class.java).first { it.text == "Lighting" }.parent as View).performClick()
        // After the tap the subcategories replace the top level, so a top-level name must be gone.
        awaitMain { texts(screen).contains("Ceiling lamps") }
        assertTrue(texts(screen).contains("Floor lamps"))
        assertFalse(texts(screen).contains("Living room"))
    }

    @Test
    fun `the search tab shows the stand-in's search page, its search field suggests what the word finds`() {
        val activity = shopMain()
        val tabs = activity.requireViewById<BottomNavigationView>(R.id.bottomNavigation)
        // The menu fills in after the activity starts, so the tab is selected only once findItem
        // returns it.
        awaitMain { tabs.menu.findItem(R.id.search_result_nav_graph) != null }
        val screen = activity.window.decorView

        tabs.selectedItemId = R.id.search_result_nav_graph
        awaitMain { texts(screen).contains("Lighting") }
        assertTrue(texts(screen).containsAll(listOf("Living room", "Bedroom", "Decoration")))

        activity.requireViewById<View>(R.id.search_text).performClick()
        awaitMain { find(screen, EditText::class.java).isNotEmpty() }
        // Once opened, the search field is the only EditText on screen, so single() finds it.
        find(screen, EditText::class.java).single().setText("lamp")
        awaitMain { texts(screen).contains("Ceiling lamps") }

        assertTrue(texts(screen).contains("Floor lamps"))
        // A category that does not match the word must be absent, so the suggestions are filtered
        // rather than showing everything.
        assertFalse(texts(screen).contains("Sofas"))
    }

    /** The search tab's search field, opened by a tap, with [word] typed in. */
    private fun typeInSearch(word: String): Pair<MainActivity, SearchSuggestionsFragment> {
        // Opens directly on the search tab, and the search_text view is awaited before the tap
        // because it may not exist yet.
        val activity = shopMainOnTab(R.id.search_result_nav_graph)
        awaitMain { activity.findViewById<View>(R.id.search_text) != null }
        activity.requireViewById<View>(R.id.search_text).performClick()
        // The newest suggestions fragment with a created view, or null until it opens.
        fun field() = fragmentsOf(activity.supportFragmentManager).filterIsInstance<SearchSuggestionsFragment>().lastOrNull { it.view != null }
        awaitMain { field() != null }
        field()!!.binding.searchText.setText(word)
        return activity to field()!!
    }

    private fun shownList(activity: MainActivity) =
        fragmentsOf(activity.supportFragmentManager).filterIsInstance<ProductListFragment>().lastOrNull { it.isResumed }

    /**
     * Product names only, picked out of the resumed list's visible texts by PRODUCTS; empty while
     * no list is resumed.
     */
    private fun shownProducts(activity: MainActivity) = shownList(activity)?.view?.let { texts(it) }.orEmpty().filter { it in PRODUCTS }

    @Test
    fun `a word sent from the search field opens the list of the served products it finds`() {
        val (activity, search) = typeInSearch("pendant")

        // Sends the search editor action to the field, as the keyboard's search key would.
        search.binding.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        awaitMain { "Pendant lamp Lumo" in shownProducts(activity) }
        assertEquals(setOf("Pendant lamp Nube", "Pendant lamp Lumo"), shownProducts(activity).toSet())
    }

    @Test
    fun `a suggestion tapped opens the list of the products it names`() {
        val (activity, search) = typeInSearch("vase")
        val list = search.binding.suggestionsList
        // Finds the adapter position of the "Vases" suggestion, then its view holder; null while
        // the suggestion is missing or its row is not bound.
        fun row() = (list.adapter as SuggestionsAdapter).currentList.indexOfFirst { it.name == "Vases" }
            .takeIf { it >= 0 }?.let { list.findViewHolderForAdapterPosition(it) }
        awaitMain { row() != null }
        // One second of looper time passes before the tap, as in the categories test, where rows
        // ignore taps in the first second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        row()!!.itemView.performClick()

        awaitMain { "Vase Lena" in shownProducts(activity) }
        assertEquals(setOf("Vase Oda", "Vase Lena"), shownProducts(activity).toSet())
    }

    @Test
    @Config(qualifiers = "h3000dp")  // the whole list laid out
    fun `a search that finds nothing offers the new products, whose link lists them`() {
        val (activity, search) = typeInSearch("hammock")
        search.binding.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        awaitMain { shownList(activity)?.binding?.productList?.isShown == true }
        val empty = shownList(activity)!!

        // Here the binding's productList is read as text carrying a span, the empty result's link
        // to the new products.
        val link = empty.binding.productList
        (link.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }.onClick(link)

        // The new list must be a different fragment from the empty one, so the empty list left in
        // the tree cannot satisfy the wait.
        awaitMain { shownList(activity).let { it != null && it != empty && "Vase Lena" in shownProducts(activity) } }
        assertEquals(setOf("Sofa Brisa", "Coffee table Runa", "Pendant lamp Lumo", "Bed linen Mira", "Vase Lena"),
            shownProducts(activity).toSet())
    }

    @Test
    fun `the app-start message from the stand-in shows, and closing it dismisses it there`() {
        // The message comes from the country's Club host, as the country's configuration stores it.
        val activity = shopMain()

        // The shared helper is given the dialog's tag and the server, and it checks both the shown
        // message and its dismissal on the server.
        closeShownAppStartMessage(activity, "ShopAppStartMessageDialogFragment", server)
    }

    private companion object {
        /**
         * Every product name these tests may see; filtering screen texts by it drops other labels.
         */
        val PRODUCTS = setOf("Sofa Alba", "Sofa Brisa", "Armchair Tove", "Coffee table Runa", "Coffee table Pila",
            "Pendant lamp Nube", "Pendant lamp Lumo", "Floor lamp Vela", "Floor lamp Arco", "Bed Sova", "Bed linen Mira",
            "Bed linen Eira", "Vase Oda", "Vase Lena", "Cushion Fria", "Cushion Holm")
    }
}
