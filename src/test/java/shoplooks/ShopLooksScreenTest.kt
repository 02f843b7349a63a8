/*
 * Exercises the looks list and look details screens inside the Shop main screen, with a
 * BackendServer for each test. openLink hands a URL to the RouterViewModel of the first
 * ShopDeeplinkFragment, which routes it as an external deeplink. lookList and shownLooks then read
 * the visible texts of the list fragment that results. openLookDetails builds on these to tap a
 * look and return its VeldeNorFragment. The details tests inspect that fragment for products,
 * mood-image sizing and the wishlist call.
 */
package shoplooks

import org.robolectric.RuntimeEnvironment
import backend.startAtHostSetting
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import com.callaria.android.base.ShopDeeplinkFragment
import com.callaria.android.deeplink.RouterViewModel
import com.callaria.android.domain.navigation.DeeplinkType
import com.callaria.android.looks.details.VeldeNorFragment
import com.callaria.android.main.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shop.R
import shopproduct.fragmentsOf
import shopproduct.shopMainOnTab
import shopproduct.viewsOf
import start.awaitMain

/**
 * The Shop looks list screen, opened by a looks link that the Shop main screen routes, against the stand-in
 * (a tall screen, so that every look of the list is laid out).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class ShopLooksScreenTest {
    private lateinit var server: BackendServer
    /**
     * Kept in the expected order; shownLooks keeps only these titles, so the list asserts compare
     * order as well as membership.
     */
    private val looks = listOf("Nordic calm", "Velvet evening", "Linen morning")

    @Before
    fun start() {
        server = startAtHostSetting(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        server.stop()
    }

    /** Routes [url] as the shown tab screen routes a link it is handed. */
    private fun openLink(activity: MainActivity, url: String) {
        val screen = fragmentsOf(activity.supportFragmentManager).filterIsInstance<ShopDeeplinkFragment>().first()
        // Getting the view model through the fragment and its own factory gives the
        // RouterViewModel instance that screen uses, so the URL is routed as if the screen had
        // received it.
        ViewModelProvider(screen, screen.viewModelFactory)[RouterViewModel::class.java]
            .processUrl(url, deeplinkType = DeeplinkType.EXTERNAL)
    }

    /**
     * Matched by class name rather than by type; the most recently added list, or null before a
     * link has been routed.
     */
    private fun lookList(activity: MainActivity): Fragment? = fragmentsOf(activity.supportFragmentManager)
        .lastOrNull { it.javaClass.name == "com.callaria.android.looks.list.LookListFragment" }

    private fun shownLooks(activity: MainActivity): List<String> = lookList(activity)?.view?.let { view: View ->
        viewsOf(view, TextView::class.java).filter { it.isShown }.map { it.text.toString() }.filter { it in looks }
    }.orEmpty()

    @Test
    fun `a looks link opens the looks list with the served looks`() {
        val activity = shopMainOnTab(R.id.home_screen_nav_graph)
        openLink(activity, "https://www.draveria.example/looks/")

        awaitMain { shownLooks(activity).size == looks.size }
        assertEquals(looks, shownLooks(activity))
    }

    @Test
    fun `a room link narrows the looks list to the room's looks`() {
        val activity = shopMainOnTab(R.id.home_screen_nav_graph)
        // Only one of the three looks is in the bedroom in the served data, so the narrowed list
        // holds just that one.
        openLink(activity, "https://www.draveria.example/looks/room:bedroom")

        awaitMain { "Linen morning" in shownLooks(activity) }
        assertEquals(listOf("Linen morning"), shownLooks(activity))
    }

    /** Taps the look [name] in the looks list, as a user opens its details. */
    private fun openLookDetails(activity: MainActivity, name: String): VeldeNorFragment {
        openLink(activity, "https://www.draveria.example/looks/")
        awaitMain { name in shownLooks(activity) }
        val look = viewsOf(lookList(activity)!!.requireView(), TextView::class.java).first { it.text.toString() == name }
        // Walks up from the title through its parents to the first view with a click listener,
        // since the title itself does not take the click; performClick there serves as the user's
        // tap.
        generateSequence<View>(look) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Waits until a details fragment has a created view, then returns the newest one.
        awaitMain { fragmentsOf(activity.supportFragmentManager).any { it is VeldeNorFragment && it.view != null } }
        return fragmentsOf(activity.supportFragmentManager).filterIsInstance<VeldeNorFragment>().last()
    }

    @Test
    fun `a look tap opens the look's details with its products`() {
        val details = openLookDetails(shopMainOnTab(R.id.home_screen_nav_graph), "Velvet evening")

        val products = listOf("Armchair Tove", "Coffee table Pila", "Pendant lamp Lumo", "Vase Lena")
        fun shownTexts() = viewsOf(details.requireView(), TextView::class.java).filter { it.isShown }.map { it.text.toString() }
        // containsAll lets the details show other texts as well; the title is checked separately
        // through the binding.
        awaitMain { shownTexts().containsAll(products) }
        assertEquals("Velvet evening", details.binding.titleText.text.toString())
    }

    @Test
    fun `a landscape look's details size its mood image by the hot spot's height at the image's ratio`() {
        val details = openLookDetails(shopMainOnTab(R.id.home_screen_nav_graph), "Nordic calm")
        awaitMain { details.binding.titleText.text.toString() == "Nordic calm" }

        // Worked example: the width is hot_spot_height / (1350 / 1080), which is hot_spot_height ×
        // 0.8. A height of 400 px gives 320 px, and toInt drops any fraction.
        val mood = viewsOf(details.binding.shoppableImage, ImageView::class.java).first { it.id == R.id.image }
        // the stand-in serves the mood image at 1080 x 1350
        assertEquals((details.resources.getDimension(R.dimen.hot_spot_height) / (1350f / 1080)).toInt(), mood.layoutParams.width)
    }

    @Test
    fun `a signed-in user's wishlist tap on a look's details adds the look to the stand-in's looks wishlist`() {
        // Signs in through the server's login endpoint before the details open; the response is
        // only closed and its body is unused.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "now-api/user/login")
            .post("""{"username":"anna.berg@example.com","password":"Sofa2024!"}""".toRequestBody("application/json".toMediaType()))
            .build()).execute().close()
        val details = openLookDetails(shopMainOnTab(R.id.home_screen_nav_graph), "Velvet evening")
        awaitMain { details.binding.titleText.text.toString() == "Velvet evening" }

        details.binding.badgeImage.performClick()

        val lookWishlist = Request.Builder().url(server.baseUrl() + "now-api/mobile/v1/wishlist/looks").build()
        // Polls the server's looks wishlist until its body names the look, since the add may reach
        // the server after the tap returns; each poll opens and closes its own call.
        awaitMain { OkHttpClient().newCall(lookWishlist).execute().use { it.body!!.string() }.contains("velvet-evening") }
    }
}
