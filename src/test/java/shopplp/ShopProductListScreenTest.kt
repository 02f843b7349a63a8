package shopplp

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.nav.NavigationDirections
import backend.BackendServer
import com.callaria.android.category.CategoryTreeFragment
import com.callaria.android.main.MainActivity
import com.callaria.android.product.plp.ProductListFragment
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
import shopproduct.useStandIn
import shopproduct.viewsOf
import start.awaitMain
import java.time.Duration

/** The Shop product list screen, reached from the category tree of the Shop main screen, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopProductListScreenTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start()
        useStandIn(server)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun texts(view: View?) = view?.let { viewsOf(it, TextView::class.java).filter { text -> text.isShown }.map { text -> text.text.toString() } }.orEmpty()

    private inline fun <reified T> shown(activity: MainActivity) =
        fragmentsOf(activity.supportFragmentManager).filterIsInstance<T>().lastOrNull()

    /** Taps the row of the shown category tree whose title is [name]. */
    private fun tapCategory(activity: MainActivity, name: String) {
        awaitMain { name in texts(shown<CategoryTreeFragment>(activity)?.view) }
        // The rows take a tap a second after the last one (their debounce counts from the clock's start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val title = viewsOf(shown<CategoryTreeFragment>(activity)!!.requireView(), TextView::class.java).first { it.text == name }
        generateSequence(title as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    @Test
    fun `a leaf category opens the product list with its served products`() {
        val activity = shopMainOnTab(R.id.home_screen_nav_graph)
        val tabs = fragmentsOf(activity.supportFragmentManager).filterIsInstance<NavHostFragment>().first { it.id == R.id.fragmentContainer }
        tabs.navController.navigate(NavigationDirections.categoryTreeAction())
        tapCategory(activity, "Living room")
        tapCategory(activity, "Sofas")

        awaitMain { "Sofa Brisa" in texts(shown<ProductListFragment>(activity)?.view) }
        val shownTexts = texts(shown<ProductListFragment>(activity)!!.view)
        assertEquals(listOf("Sofa Alba", "Sofa Brisa"), shownTexts.filter { it.startsWith("Sofa ") })
    }
}
