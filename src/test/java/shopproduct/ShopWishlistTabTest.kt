/*
 * Checks the Shop's wishlist tab with a BackendServer started at the app's host setting before
 * each test and stopped after it. Each test opens the Shop main screen on the wishlist tab and
 * runs the main looper until a WishlistFragment holds a WebView. The fragment is looked up again
 * on every poll, because it is created after the tab opens and is null until then. One test checks
 * the page's WebViewClient type and the app bar title. The other hands a whatsapp URL to that
 * client and looks for a started activity with that scheme.
 */
package shopproduct

import org.robolectric.RuntimeEnvironment
import backend.startAtHostSetting
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import backend.BackendServer
import com.callaria.android.web.ShopWebViewClient
import com.callaria.android.web.wishlist.WishlistFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shop.R
import start.awaitMain

/** The Shop wishlist tab as the program's graph creates it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopWishlistTabTest {
    /**
     * Assigned in start and stopped in stop, so each test gets its own server.
     */
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `the wishlist tab shows its title over the Shop's web wishlist page`() {
        val activity = shopMainOnTab(R.id.wishlist_nav_graph)
        // Returns null until a WishlistFragment exists. The comparison with true in the next line
        // turns that null, or a missing view, into false.
        fun wishlist() = fragmentsOf(activity.supportFragmentManager).filterIsInstance<WishlistFragment>().firstOrNull()
        awaitMain { wishlist()?.view?.let { viewsOf(it, WebView::class.java).isNotEmpty() } == true }

        // single() fails the test if the fragment's view holds no WebView or more than one.
        val page = viewsOf(wishlist()!!.requireView(), WebView::class.java).single()
        assertTrue(shadowOf(page).webViewClient is ShopWebViewClient)
        val appBar = wishlist()!!.requireView().requireViewById<ViewGroup>(R.id.O)
        // Passes if any TextView under the app bar, at any depth, shows the wishlist title string.
        assertTrue(viewsOf(appBar, TextView::class.java).any { it.text == activity.getString(R.string.wishlistTitle) })
    }

    @Test
    fun `a WhatsApp share link on the web page goes to WhatsApp, and the page does not load it`() {
        val activity = shopMainOnTab(R.id.wishlist_nav_graph)
        // Yields null until the fragment, its view and exactly one WebView exist. singleOrNull
        // gives null for zero WebViews and also for several.
        val page = { fragmentsOf(activity.supportFragmentManager).filterIsInstance<WishlistFragment>().firstOrNull()?.view
            ?.let { viewsOf(it, WebView::class.java).singleOrNull() } }
        awaitMain { page() != null }

        // A true result from shouldOverrideUrlLoading is how a WebViewClient tells the WebView not
        // to load the URL itself.
        assertTrue(shadowOf(page()!!).webViewClient.shouldOverrideUrlLoading(page(), "whatsapp://send?text=Sofa"))
        val app = RuntimeEnvironment.getApplication()
        // Drains the queue of started activities until nextStartedActivity returns null. Any
        // whatsapp intent passes, even if other activities were started before it.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.data?.scheme == "whatsapp" })
    }
}
