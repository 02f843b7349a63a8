/*
 * Checks the Club product page as a returning member reaches it. Each test signs in, starts the
 * app again at the launcher, and opens ProductDetailsActivity from recently viewed or from
 * RouterViewModel.openProductBySku. The activity is then built from the intent the main screen
 * started. The tests read the page's binding to check title, price, delivery info, the size sheet,
 * photo zoom and the disabled add button of a sold-out product. cartOf reads the server's cart
 * through CartStore to see what the add button sent. Several taps follow a one-second idle of the
 * main looper.
 */
package clubproduct

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartViewState
import app.cart.GetCart
import app.ui.recentlyviewed.RecentlyViewedAdapter
import backend.BackendServer
import backend.startAtHostSetting
import clubmain.clubMain
import clubmain.clubMemberFromLauncher
import clubmain.viewProduct
import cart.CartStore
import de.draveria.android.R
import de.draveria.android.presentation.activities.MainActivity
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.presentation.fragments.AdditionalInfoOverlay
import de.draveria.android.product.ProductDetailsActivity
import de.draveria.android.product.ProductDetailsFragment
import de.draveria.android.recentlyviewed.RecentlyViewedFragment
import de.draveria.android.view.selection.SelectionProductSizeDialogFragment
import de.draveria.domain.entities.MenuItem
import de.draveria.shared.pdp.PhotoImageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import start.awaitMain
import java.time.Duration

/**
 * The Club product page (J6): ProductDetailsActivity as the Club main screen opens it for a product tapped in
 * recently viewed or a product event of the Club router, over the stand-in's product and cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")  // a screen tall enough for the campaign details' first products
class ClubProductPageTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(context)
    }

    @After
    fun stop() = server.stop()

    /** A member's main screen from the launcher: the router sends a visitor's product events to the login first. */
    private fun mainScreen() = clubMain(clubMemberFromLauncher())

    /** The product page the main screen started, opened as Android would open it. */
    private fun productPage(main: MainActivity): ProductDetailsFragment {
        // lateinit because the intent is assigned only inside the await lambda.
        lateinit var started: Intent
        // Every started intent is taken off the queue and checked; intents for other screens are
        // dropped until the product page's own intent appears, or the wait fails after ten
        // seconds.
        awaitMain(10000) { shadowOf(main).nextStartedActivity?.also { started = it } != null && started.component?.className == ProductDetailsActivity::class.java.name }
        val activity = Robolectric.buildActivity(ProductDetailsActivity::class.java, started).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.pdp_nav_host) as NavHostFragment
        val page = host.childFragmentManager.primaryNavigationFragment as ProductDetailsFragment
        // The page counts as ready once the title and the included banner's first text are both
        // filled from the server's product.
        awaitMain(10000) { page.nonNullBinding.titleView.text.isNotEmpty() && page.nonNullBinding.includedBanner.first.text.isNotEmpty() }
        return page
    }

    private fun routedProductPage(sku: String): ProductDetailsFragment {
        val main = mainScreen()
        // The router is taken from the application's store rather than the activity's, with the
        // main screen's factory, so the product event reaches the open main screen.
        ViewModelProvider(context as ViewModelStoreOwner, main.viewModelFactory)[RouterViewModel::class.java]
            .openProductBySku(sku, "c-living-week")
        return productPage(main)
    }

    /** The cart the stand-in answers, as the page's cart store reads it. */
    private fun cartOf(page: ProductDetailsFragment): CartViewState {
        // Scoped to the page's activity and built with the page's factory.
        val store = ViewModelProvider(page.requireActivity(), page.viewModelFactory)[CartStore::class.java]
        var cart: CartViewState? = null
        // observeForever needs no lifecycle owner, so each new state lands in cart while the test
        // waits.
        store.observeViewState().observeForever { cart = it }
        // The dispatch starts the load, and the wait ends on a cart or on an error, so a failed
        // load returns its state instead of timing out.
        store.dispatch(GetCart(false))
        awaitMain(10000) { cart?.cart != null || cart?.error != null }
        return cart!!
    }

    @Test
    fun `a product tapped in recently viewed opens its page with its name and price`() {
        val main = mainScreen()
        // viewProduct closes the page and the campaign details again, so the recently viewed entry
        // is what opens the page next.
        viewProduct(main, "Living Week", "Armchair Tove")
        // Calls the main screen's menu handler directly with a recently viewed entry instead of
        // tapping the drawer.
        main.onMenuItemClick(MenuItem(R.string.recentlyViewed, MenuItem.Type.RECENTLY_VIEWED))
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.club_main_container) as NavHostFragment
        val list = (host.childFragmentManager.primaryNavigationFragment as RecentlyViewedFragment).binding.rvpRecyclerView
        awaitMain(10000) { list.childCount > 0 }
        // The list's buttons drop taps within a second of the device clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.getChildAt(0).performClick()

        val page = productPage(main)
        assertEquals("Armchair Tove", page.nonNullBinding.titleView.text.toString())
        // Only the digits of the price are checked, so its currency formatting does not matter.
        assertEquals(true, page.nonNullBinding.includedBanner.first.text.contains("349"))
    }

    @Test
    fun `a size picked in the size sheet goes into the stand-in's cart`() {
        val page = routedProductPage("NH-1001")
        // Routing NH-1001 under campaign c-living-week must open the product the server calls Sofa
        // Alba.
        assertEquals("Sofa Alba", page.nonNullBinding.titleView.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Tapping the size label opens the size sheet as a dialog in the page's parent fragment
        // manager.
        page.nonNullBinding.labelView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = page.parentFragmentManager.fragments.filterIsInstance<SelectionProductSizeDialogFragment>().single()
        val sizes = sheet.binding.listView
        // The sheet's list is measured and laid out by hand, so that its rows exist as view
        // holders; otherwise position 1 has no holder to tap.
        sizes.measure(0, 0)
        sizes.layout(0, 0, 1000, 1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (sizes as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Position 1 is the second size, and once it is chosen the label shows that size's name.
        awaitMain { page.nonNullBinding.labelView.text == "3-seater" }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.nonNullBinding.submitButton.performClick()
        // Each check calls cartOf again, which loads the cart anew until the added item shows.
        awaitMain(10000) { cartOf(page).cart?.items?.isNotEmpty() == true }
        // The cart holds the chosen size's sku (the product sku with a size suffix), so it was the
        // size that was added, not the bare product.
        assertEquals(listOf("NH-1001-3"), cartOf(page).cart!!.items.map { it.sku })
    }

    @Test
    fun `a tapped slider image opens zoomed in the page's photo view, and back closes it`() {
        val page = routedProductPage("NH-1001")
        val slider = page.nonNullBinding.sliderPager
        // Page index 1 is the second image; the lookup below finds its view by the tag "1".
        slider.currentItem = 1
        // The slider's pages come with its layout pass.
        val size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        slider.measure(size, size)
        slider.layout(0, 0, 1000, 1000)
        // The stand-in serves no image bytes: the slider's second image shows its placeholder.
        val image = { slider.findViewWithTag<View>("1")?.findViewById<PhotoImageView>(R.id.photo_image) }
        awaitMain(10000) { image()?.drawable != null }

        // A down and an up at the same instant and spot make one tap for the image's gesture
        // handling.
        val time = SystemClock.uptimeMillis()
        image()!!.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10F, 10F, 0))
        image()!!.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 10F, 10F, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val photo = page.nonNullBinding.photoView
        assertTrue(photo.isVisible)
        assertSame(image()!!.drawable, photo.drawable)
        // The photo view must open the tapped image at a scale of 1.5.
        assertEquals(1.5F, photo.scale)

        page.requireActivity().onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Back must close only the photo view; the page stays, so its activity is not finishing.
        assertFalse(photo.isVisible || page.requireActivity().isFinishing)
    }

    @Test
    fun `a sold-out product cannot be added to the cart`() {
        // NH-1005 is a product the server reports as sold out.
        val page = routedProductPage("NH-1005")

        assertFalse(page.nonNullBinding.submitButton.isEnabled)
        // Nothing reaches the cart either: this member's cart on the server stays empty.
        assertEquals(emptyList<String>(), cartOf(page).cart!!.items.map { it.sku })
    }

    @Test
    fun `a size's delivery info shows, and its tap opens the additional info overlay`() {
        val page = routedProductPage("NH-1001")
        val info = page.nonNullBinding.infoView
        // The info line must be visible and end with the delivery range the server gives for the
        // product's size.
        assertTrue(info.isVisible && info.text.endsWith("3-5 working days"))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        info.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The overlay opens in the page's parent fragment manager, like the size sheet, and
        // single() fails if it opened more than once.
        val overlay = page.parentFragmentManager.fragments.filterIsInstance<AdditionalInfoOverlay>().single()
        // The body text comes from the app's string resources, not from the server.
        assertEquals(context.getString(R.string.delivery_details_text),
            overlay.requireView().requireViewById<TextView>(R.id.additional_info_body).text.toString())
    }
}
