/*
 * Runs the Shop product list screen inside MainActivity under Robolectric, with a new
 * BackendServer for each test. Each test reaches the list in one of two ways: by tapping through
 * the category tree, or by navigating the PLP action in the home tab's nav host with a listing
 * query on the server's products endpoint. It then works the filter fragments by tapping shown
 * text or pressing buttons by id, and waits until the list shows the expected product names. The
 * helpers find the resumed fragment of a type anywhere in the fragment tree and read only visible
 * TextViews. start must run first, because openList builds its URL from server.baseUrl().
 */
package shopplp

import org.robolectric.RuntimeEnvironment
import backend.startAtHostSetting
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.nav.NavigationDirections
import backend.BackendServer
import com.callaria.android.category.CategoryTreeFragment
import com.callaria.android.main.MainActivity
import com.callaria.android.product.pdp.ProductDetailsFragment
import com.callaria.android.product.plp.ProductListFragment
import com.callaria.android.product.plp.filter.PlpBrandsFilterFragment
import com.callaria.android.product.plp.filter.PlpFilterSelectionFragment
import com.callaria.android.product.plp.filter.PlpFiltersFragment
import com.callaria.android.product.plp.filter.category.PlpCategoryFilterFragment
import com.callaria.android.product.plp.filter.category.PlpCategoryFilterSelectionFragment
import com.github.guilhe.views.SeekBarRangedView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shop.R
import shopproduct.fragmentsOf
import shopproduct.shopMainOnTab
import shopproduct.viewsOf
import start.awaitMain
import java.time.Duration

/**
 * The Shop product list screen, reached from the category tree of the Shop main screen, with its filters, sorting
 * and product page as the tab graph joins them, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ShopProductListScreenTest {
    /**
     * Set in start and stopped in stop, so each test works against its own server; openList and
     * every URL in the tests read its baseUrl.
     */
    private lateinit var server: BackendServer

    @Before
    fun start() {
        // A new server for every test, started against the Robolectric application.
        server = startAtHostSetting(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        // JUnit runs @After even when the test fails, so a failing test still stops its server.
        server.stop()
    }

    /**
     * Returns the text of each shown TextView under view, in viewsOf's depth-first order. A null
     * view, while the fragment is missing or has no view yet, gives an empty list instead of
     * throwing, so the call can be polled inside awaitMain. Views that are not shown are dropped,
     * so text in hidden rows never matches.
     */
    private fun texts(view: View?) = view?.let { viewsOf(it, TextView::class.java).filter { text -> text.isShown }.map { text -> text.text.toString() } }.orEmpty()

    /**
     * fragmentsOf lists every fragment, each one before its children, across all child managers.
     * Only resumed fragments count, so one left paused on the back stack is skipped. When several
     * are resumed, the last in that order wins. The result is null until one is resumed.
     */
    private inline fun <reified T : Fragment> shown(activity: MainActivity) =
        fragmentsOf(activity.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isResumed }

    /**
     * Keeps only names found in PRODUCTS, so headers, counts and button labels drop out. The
     * on-screen order is kept, and the sorting test compares against it.
     */
    private fun shownProducts(activity: MainActivity) = texts(shown<ProductListFragment>(activity)?.view).filter { it in PRODUCTS }

    /** Taps the view of the shown [T] that shows [text] (or its nearest parent that takes taps). */
    private inline fun <reified T : Fragment> tap(activity: MainActivity, text: String) {
        // Waiting for the text under a resumed T also waits for navigation to that fragment to
        // finish.
        awaitMain { text in texts(shown<T>(activity)?.view) }
        // The rows take a tap a second after the last one (their debounce counts from the clock's start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // If the text appears more than once, the first shown match in depth-first order is
        // tapped.
        val view = viewsOf(shown<T>(activity)!!.requireView(), TextView::class.java).first { it.isShown && it.text.toString() == text }
        // Walks up from the label to the first ancestor with a click listener, because the row
        // rather than its TextView may hold the listener. The sequence ends when a parent is not a
        // View, and first throws if no view on the path listens.
        generateSequence(view as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** The product list of [listing], opened by the program's PLP action in the Shop tab graph. */
    private fun openList(listing: String): MainActivity {
        // Starts on the home tab so the PLP action is navigated inside that tab's graph.
        val activity = shopMainOnTab(R.id.home_screen_nav_graph)
        // Of all NavHostFragments in the tree, only the one in R.id.fragmentContainer is used.
        val tabs = fragmentsOf(activity.supportFragmentManager).filterIsInstance<NavHostFragment>().first { it.id == R.id.fragmentContainer }
        // The listing is appended as the query, so "category=sofas" asks the server for its
        // products endpoint with "?category=sofas".
        tabs.navController.navigate(NavigationDirections.plpAction(plpUrl = server.baseUrl() + "now-api/products?" + listing))
        // Returns only once at least one known product shows, so callers act on a loaded list.
        awaitMain { shownProducts(activity).isNotEmpty() }
        return activity
    }

    /** The list's filters, opened by its filter button. */
    private fun openFilters(listing: String): MainActivity {
        val activity = openList(listing)
        // Advances the main looper's clock a second, for the same tap delay that tap waits out,
        // before the filter button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Does not wait for the filters screen; the tap or press that follows waits for its
        // fragment.
        shown<ProductListFragment>(activity)!!.binding.filter.performClick()
        return activity
    }

    /**
     * Unlike tap, press does not idle the looper. requireViewById throws if buttonId is not in the
     * fragment's view.
     */
    private inline fun <reified T : Fragment> press(activity: MainActivity, buttonId: Int) {
        awaitMain { shown<T>(activity) != null }
        shown<T>(activity)!!.requireView().requireViewById<View>(buttonId).performClick()
    }

    @Test
    fun `a leaf category opens the product list with its served products`() {
        // Builds the same tab and nav host as openList, but enters through the category tree
        // action instead of a listing URL.
        val activity = shopMainOnTab(R.id.home_screen_nav_graph)
        val tabs = fragmentsOf(activity.supportFragmentManager).filterIsInstance<NavHostFragment>().first { it.id == R.id.fragmentContainer }
        tabs.navController.navigate(NavigationDirections.categoryTreeAction())
        // Tapping a parent category opens its children, so "Sofas" is tapped on the next level.
        tap<CategoryTreeFragment>(activity, "Living room")
        tap<CategoryTreeFragment>(activity, "Sofas")

        // Waits for the second product before the exact comparison, so a half-filled list is never
        // compared.
        awaitMain { "Sofa Brisa" in texts(shown<ProductListFragment>(activity)?.view) }
        assertEquals(listOf("Sofa Alba", "Sofa Brisa"), shownProducts(activity))
    }

    @Test
    fun `choosing a colour in the filters narrows the list to the served products of that colour`() {
        // The colour flow: the Colour row opens its selection screen, the option "Grey (1)" is
        // chosen, actionButton confirms it, and the filters screen shows the choice before
        // toolbarActionButton applies it.
        val activity = openFilters("category=sofas")
        tap<PlpFiltersFragment>(activity, "Colour")
        tap<PlpFilterSelectionFragment>(activity, "Grey (1)")
        press<PlpFilterSelectionFragment>(activity, R.id.actionButton)
        awaitMain { "(Grey)" in texts(shown<PlpFiltersFragment>(activity)?.view) }  // the stand-in's answer to the choice
        press<PlpFiltersFragment>(activity, R.id.toolbarActionButton)

        // Exact list equality, so the wait also fails while the unfiltered list is still shown.
        awaitMain { shownProducts(activity) == listOf("Sofa Alba") }
    }

    @Test
    fun `choosing a brand in the brand filter narrows the list to that brand's products`() {
        // The coffee-tables listing is used so the Kastell brand option narrows two tables to one.
        val activity = openFilters("category=coffee-tables")
        tap<PlpFiltersFragment>(activity, "Brand")
        tap<PlpBrandsFilterFragment>(activity, "Kastell (1)")
        press<PlpBrandsFilterFragment>(activity, R.id.actionButton)
        awaitMain { "(Kastell)" in texts(shown<PlpFiltersFragment>(activity)?.view) }
        press<PlpFiltersFragment>(activity, R.id.toolbarActionButton)

        awaitMain { shownProducts(activity) == listOf("Coffee table Pila") }
    }

    @Test
    fun `choosing a subcategory in the category filter narrows the list to the served products of that category`() {
        // The category filter has two levels: the parent row "Living room (5)" opens its
        // subcategories, where "Sofas (2)" is picked.
        val activity = openFilters("category=living")
        tap<PlpFiltersFragment>(activity, "Category")
        tap<PlpCategoryFilterFragment>(activity, "Living room (5)")
        tap<PlpCategoryFilterSelectionFragment>(activity, "Sofas (2)")
        press<PlpCategoryFilterSelectionFragment>(activity, R.id.actionButton)
        awaitMain { "(Sofas)" in texts(shown<PlpFiltersFragment>(activity)?.view) }  // back on the filters, with the stand-in's answer
        press<PlpFiltersFragment>(activity, R.id.toolbarActionButton)

        // Both sofas remain, and any other living-room products are gone.
        awaitMain { shownProducts(activity) == listOf("Sofa Alba", "Sofa Brisa") }
    }

    @Test
    fun `the category filter of a listing leaves the category tree whole`() {
        val activity = openFilters("category=sofas")
        tap<PlpFiltersFragment>(activity, "Category")
        awaitMain { "Living room (2)" in texts(shown<PlpCategoryFilterFragment>(activity)?.view) }  // only Sofas counted
        val tabs = fragmentsOf(activity.supportFragmentManager).filterIsInstance<NavHostFragment>().first { it.id == R.id.fragmentContainer }
        // Opens the category tree in the same tab, after the filter screen has shown counts for
        // the sofas listing only.
        tabs.navController.navigate(NavigationDirections.categoryTreeAction())
        tap<CategoryTreeFragment>(activity, "Living room")

        // "Armchairs" still appears under Living room, so the tree is not narrowed by the
        // listing's filter counts.
        awaitMain { "Armchairs" in texts(shown<CategoryTreeFragment>(activity)?.view) }
    }

    @Test
    fun `dragging the price range in the filters narrows the list to the served products in that range`() {
        val activity = openFilters("category=sofas")
        // Waits until the range bar is laid out with a width above 0, because the touch x values
        // below come from that width. A missing bar or fragment falls back to 0 and keeps the wait
        // going.
        awaitMain { shown<PlpFiltersFragment>(activity)?.view?.let { viewsOf(it, SeekBarRangedView::class.java).firstOrNull()?.width } ?: 0 > 0 }
        // The first SeekBarRangedView in the filters view is taken as the price bar.
        val bar = viewsOf(shown<PlpFiltersFragment>(activity)!!.requireView(), SeekBarRangedView::class.java).first()
        // The screen drawn once, as a device does before a finger lands (the row takes a change only while it is redrawn).
        bar.rootView.draw(Canvas(Bitmap.createBitmap(bar.rootView.width, bar.rootView.height, Bitmap.Config.ARGB_8888)))
        // The upper thumb, at the bar's right end, dragged to its middle.
        val y = bar.height / 2f
        // Down at the right edge, a move to 70%, then up at 50% of the width. For a 1000 px bar
        // that is x = 999, then 700, then 500, all at the vertical middle. Every event uses the
        // same uptime for down time and event time.
        listOf(MotionEvent.ACTION_DOWN to bar.width - 1f, MotionEvent.ACTION_MOVE to bar.width * 0.7f, MotionEvent.ACTION_UP to bar.width / 2f).forEach { (action, x) ->
            bar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))
        }
        // The stand-in's answer to the choice: the range applied, rounded to the bar's step (10 for a range of 350).
        awaitMain { viewsOf(shown<PlpFiltersFragment>(activity)!!.requireView(), SeekBarRangedView::class.java).first().selectedMaxValue == 1070f }
        // The toolbar action applies the chosen range to the list.
        press<PlpFiltersFragment>(activity, R.id.toolbarActionButton)

        awaitMain { shownProducts(activity) == listOf("Sofa Alba") }
    }

    @Test
    fun `a sorting chosen in the filters orders the served products`() {
        val activity = openFilters("category=sofas")
        tap<PlpFiltersFragment>(activity, "Price descending")
        press<PlpFiltersFragment>(activity, R.id.toolbarActionButton)

        // The order is reversed from the default listing order the first test asserts.
        awaitMain { shownProducts(activity) == listOf("Sofa Brisa", "Sofa Alba") }
    }

    @Test
    fun `a product of the list opens its product page`() {
        // Only the list is opened; the product is tapped in the list itself.
        val activity = openList("category=sofas")
        tap<ProductListFragment>(activity, "Sofa Brisa")

        // currentSku becomes non-null once the product page has loaded a product.
        awaitMain { shown<ProductDetailsFragment>(activity)?.currentSku != null }
        assertEquals("Sofa Brisa", shown<ProductDetailsFragment>(activity)!!.binding.titleView.text.toString())
    }

    private companion object {
        /**
         * Every product name the tests expect from the server's listings; shownProducts ignores
         * any other text.
         */
        val PRODUCTS = setOf("Sofa Alba", "Sofa Brisa", "Coffee table Runa", "Coffee table Pila")
    }
}
