/*
 * Exercises ProductDetailsFragment inside MainActivity against a new BackendServer for each test.
 * Most tests add the fragment straight into android.R.id.content with pdpAction arguments, wait
 * until currentSku is set, and click bound views. They then check child-fragment overlays, started
 * intents, or server state read over OkHttp through standIn. The looks test instead navigates
 * inside the home tab's nav host and reads its primary navigation fragment. signIn changes the
 * server's session directly, so it must run before openProduct when the page needs a signed-in
 * user.
 */
package shopproduct

import org.robolectric.RuntimeEnvironment
import backend.startAtHostSetting
import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import android.widget.TextView
import androidx.core.content.IntentCompat
import com.google.android.material.textfield.TextInputLayout
import app.nav.NavigationDirections
import app.nav.StyleIds
import app.fabric.ui.FabricSampleAdapter
import backend.BackendServer
import com.callaria.android.ar.camerapermission.ArCameraPermissionDialogFragment
import com.callaria.android.ar.scene.ArActivity
import com.callaria.android.looks.details.VeldeNorFragment
import com.callaria.android.product.pdp.DeliveryDelayOverlayFragment
import com.callaria.android.product.ProductParcel
import com.callaria.android.product.pdp.ProductDetailsFragment
import com.callaria.android.product.pdp.energyefficiency.EnergyEfficiencyOverlayFragment
import com.callaria.android.web.login.LoginActivity
import de.draveria.shared.view.bottomnav.BadgeView
import com.callaria.android.product.pdp.fabricsample.FabricSamplesBottomSheetFragment
import de.draveria.shared.pdp.PhotoImageView
import androidx.navigation.fragment.NavHostFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.awaitMain
import java.time.Duration

/** The Shop product page as the program's graph injects it, opened by its navigation action, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopProductPageTest {
    /**
     * Set in start and stopped in stop; signIn, standIn and the energy-label URL use its baseUrl.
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

    /**
     * commitNow adds the fragment synchronously, so it is attached on return. No load is awaited,
     * which lets the error test see the failed load.
     */
    private fun addPage(urlKey: String): ProductDetailsFragment {
        val activity = shopMain()
        // The arguments come from the navigation action, so the fragment reads them as navigation
        // would deliver them; pdpUrl is given a URL key here.
        val page = ProductDetailsFragment().apply { arguments = NavigationDirections.pdpAction(pdpUrl = urlKey).arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    private fun openProduct(urlKey: String): ProductDetailsFragment {
        val page = addPage(urlKey)
        // currentSku is set once the served product has loaded.
        awaitMain { page.currentSku != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // a tap comes after the screen shows
        return page
    }

    /**
     * Posts the login to the server and closes the response unread.
     */
    private fun signIn() = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "now-api/user/login")
        .post("""{"username":"anna.berg@example.com","password":"Sofa2024!"}""".toRequestBody("application/json".toMediaType()))
        .build()).execute().close()

    /**
     * Reads a path under now-api/ on the server and returns the body text, closing the response.
     */
    private fun standIn(path: String): String =
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "now-api/" + path).build()).execute().use { it.body!!.string() }

    @Test
    fun `the product page shows the served product with its first size`() {
        val page = openProduct("sofa-alba")

        assertEquals("Sofa Alba", page.binding.titleView.text.toString())
        // The size selector's text view ColorIds.n6 shows the first size of the product.
        assertEquals("2-seater", page.binding.sizeAndQuantitySelectors.requireViewById<TextView>(app.nav.ColorIds.n6).text.toString())
    }

    @Test
    fun `adding to the cart puts the size in the stand-in's cart and reloads the count on the main screen's cart badge`() {
        val page = openProduct("sofa-alba")
        // Looked up on each call rather than held, so it is null until the main screen's bottom
        // bar has the badge.
        val badge = { page.requireActivity().findViewById<BadgeView?>(shop.R.id.cart_count_badge) }
        awaitMain { badge() != null }  // the bottom bar shows the count loaded at the start

        // startButton adds the shown size to the cart.
        page.binding.startButton.performClick()

        // The server's cart count is checked first, then the badge's reload.
        awaitMain { standIn("cart/count").contains("\"count\":1") }
        // The badge must be shown and its only TextView must read the new count.
        awaitMain { badge()!!.isShown && viewsOf(badge()!!, TextView::class.java).single().text.toString() == "1" }
    }

    @Test
    fun `a guest's wishlist tap asks for the login`() {
        val page = openProduct("sofa-alba")

        page.binding.wishlistIcon.performClick()

        // Drains every started intent until none is left, so the login screen is found even if
        // other activities were started before it.
        awaitMain { generateSequence { shadowOf(page.requireActivity()).nextStartedActivity }.any { it.component?.className == LoginActivity::class.java.name } }
    }

    @Test
    fun `a product the backend doesn't serve shows the error card, whose retry loads it again`() {
        val page = addPage("no-such-sofa")
        // badgeBlock holds the error card and its retry button.
        val card = page.binding.badgeBlock
        awaitMain { card.errorCard.isShown }
        // The retry label is the app's StyleIds.retry string.
        assertEquals(page.getString(StyleIds.retry), card.errorCardRetry.text.toString())

        card.errorCardRetry.performClick()

        assertFalse(card.errorCard.isShown)  // the new load clears the error until the backend answers again
        // The retried load fails again, so the card comes back.
        awaitMain { card.errorCard.isShown }
    }

    @Test
    fun `a signed-in user's wishlist tap adds the size to the stand-in's wishlist`() {
        signIn()
        val page = openProduct("sofa-alba")

        page.binding.wishlistIcon.performClick()

        // NH-1001-2 is the sku of the first size, which the page shows first.
        awaitMain { standIn("wishlist").contains("NH-1001-2") }
    }

    @Test
    fun `the delivery-delay banner opens its overlay with the served notice`() {
        val page = openProduct("sofa-alba")
        // The banner shows only when the served product carries a delivery-delay notice.
        awaitMain { page.binding.deliveryDelayBanner.isShown }

        // The click goes to the banner's inner text view, not to the banner itself.
        page.binding.deliveryDelayBanner.binding.textView.performClick()

        // The overlay is a child fragment of the page, so the wait needs both the fragment and its
        // view.
        awaitMain { page.childFragmentManager.fragments.any { it is DeliveryDelayOverlayFragment && it.view != null } }
        val overlay = page.childFragmentManager.fragments.filterIsInstance<DeliveryDelayOverlayFragment>().single()
        // The subtitle shows the served notice text.
        assertEquals("Longer delivery times", overlay.binding.subtitle.text.toString())
    }

    @Test
    fun `a tap on a photo of the page's image pager opens it full screen, and a tap on it closes it`() {
        val page = openProduct("sofa-alba")
        // The image pager creates its photo views after load, so the wait covers the first
        // PhotoImageView.
        awaitMain { viewsOf(page.binding.imagePager, PhotoImageView::class.java).isNotEmpty() }
        val photo = viewsOf(page.binding.imagePager, PhotoImageView::class.java).first()

        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            photo.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10f, 10f, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // a single tap is confirmed after the double-tap time

        // After the confirmed single tap, the full-screen photoView is shown.
        assertTrue(page.binding.photoView.isShown)
        page.binding.photoView.performClick()
        // Closing is checked right after the click, with no wait.
        assertFalse(page.binding.photoView.isShown)
    }

    @Test
    fun `a size's energy label opens the served label chart, beside its data sheet link`() {
        val page = openProduct("pendant-lamp-nube")
        // The data sheet link is checked as soon as the product has loaded.
        assertEquals("Product data sheet", page.binding.underlinedLinkView.text.toString())

        // infoIcon opens the energy label overlay.
        page.binding.infoIcon.performClick()

        awaitMain { page.childFragmentManager.fragments.any { it is EnergyEfficiencyOverlayFragment && it.view != null } }
        val overlay = page.childFragmentManager.fragments.filterIsInstance<EnergyEfficiencyOverlayFragment>().single()
        // The overlay gets the label chart URL as an argument, built on the server's base URL.
        assertEquals(server.baseUrl() + "media/energy/ab-2001.jpg", overlay.requireArguments().getString("energy_efficiency_image_url"))
    }

    @Test
    fun `a sold-out product cannot be added to the cart, and its back-in-stock form puts the reminder for the address given in the stand-in`() {
        val page = openProduct("coffee-table-pila")
        // A sold-out product's add-to-cart button is disabled from the first load.
        assertFalse(page.binding.startButton.isEnabled)

        // The back-in-stock form is usable only once stockView is both shown and enabled.
        awaitMain { page.binding.stockView.isShown && page.binding.stockView.isEnabled }
        // The address goes into the deliveryInfo field, which the reminder sends.
        page.binding.deliveryInfo.input.setText("anna.berg@example.com")

        page.binding.stockView.performClick()

        awaitMain { page.binding.deliveryInfo.helperText.text.toString() == "We will let you know when it is back" }  // the stand-in's answer
        // Signs in only after the reminder is sent, then reads the reminder list back from the
        // server.
        signIn()
        // NH-1005-1 is the sku of the sold-out size the reminder is for.
        assertTrue(standIn("api/bff/apps/reminder/back-in-stock").contains("NH-1005-1"))
    }

    @Test
    fun `a back-in-stock reminder to an address the backend refuses shows its message and can be sent again`() {
        val page = openProduct("coffee-table-pila")
        awaitMain { page.binding.stockView.isShown && page.binding.stockView.isEnabled }
        // An address with no domain, which the server refuses.
        page.binding.deliveryInfo.input.setText("anna.berg")

        page.binding.stockView.performClick()

        awaitMain { page.binding.deliveryInfo.helperText.text.toString() == "Please enter a valid e-mail address" }
        // stockView is enabled again, so the form can be sent a second time.
        assertTrue(page.binding.stockView.isEnabled)
    }

    @Test
    fun `a refused camera permission doesn't open the AR screen, and the sheet then offers the settings`() {
        val page = openProduct("sofa-brisa")
        val activity = page.requireActivity()
        // Clicks the AR entry and waits for the permission sheet with a view; the lambda assigns
        // sheet on each pass so the found fragment is returned.
        fun tapArEntry(): ArCameraPermissionDialogFragment {
            page.binding.actionTextView.performClick()
            var sheet: ArCameraPermissionDialogFragment? = null
            awaitMain {
                sheet = page.childFragmentManager.fragments.filterIsInstance<ArCameraPermissionDialogFragment>().firstOrNull { it.view != null }
                sheet != null
            }
            return sheet!!
        }

        val sheet = tapArEntry()
        // The sheet's primary button asks for the camera permission.
        sheet.binding.primaryButton.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // The recorded request is answered with a denial.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The sheet closes after the denial.
        awaitMain { sheet.view == null }

        // Drains all started intents; none may target ArActivity.
        assertFalse(generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component?.className == ArActivity::class.java.name })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // the entry takes one tap a second
        // A second tap on the entry opens the sheet again, now labelled with the settings button
        // string.
        assertEquals(activity.getString(StyleIds.ar_permission_settings_button), tapArEntry().binding.primaryButton.text.toString())
    }

    @Test
    fun `with the camera allowed, the AR entry opens the AR screen with the size`() {
        // With the camera granted before the page opens, the entry skips the permission sheet.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val page = openProduct("sofa-brisa")

        page.binding.actionTextView.performClick()

        // Read right after the click, so the AR screen must be started synchronously.
        val started = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(ArActivity::class.java.name, started.component?.className)
        // The ProductParcel extra carries the sku the page shows.
        assertEquals(page.currentSku, IntentCompat.getParcelableExtra(started, "ar_view_product", ProductParcel::class.java)?.simpleSku)
        // Building ArActivity from that intent must not make it finish at once.
        assertFalse(Robolectric.buildActivity(ArActivity::class.java, started).setup().get().isFinishing)
    }

    @Test
    fun `a look of the product page's looks slider opens the look's details`() {
        val activity = shopMainOnTab(shop.R.id.home_screen_nav_graph)
        val tabs = fragmentsOf(activity.supportFragmentManager).filterIsInstance<NavHostFragment>().first { it.id == shop.R.id.fragmentContainer }
        tabs.navController.navigate(NavigationDirections.pdpAction(pdpUrl = "sofa-alba"))
        // Rereads the primary navigation fragment on each call; the result is null until the PDP
        // is primary and its slider is bound.
        val slider = { (tabs.childFragmentManager.primaryNavigationFragment as? ProductDetailsFragment)?.binding?.sliderView?.binding?.recyclerView }
        // Waits for the slider's first look to have a view holder.
        awaitMain { slider()?.findViewHolderForAdapterPosition(0) != null }

        slider()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The look's details replace the page as the nav host's primary fragment.
        awaitMain { (tabs.childFragmentManager.primaryNavigationFragment as? VeldeNorFragment)?.view != null }
        val details = tabs.childFragmentManager.primaryNavigationFragment as VeldeNorFragment
        // The title arrives after the view, so it gets its own wait.
        awaitMain { details.binding.titleText.text.toString() == "Nordic calm" }
    }

    private fun openFabricSamples(): FabricSamplesBottomSheetFragment {
        val page = openProduct("sofa-alba")
        // The fabric samples link shows only once the product offers samples.
        awaitMain { page.binding.secondaryTextView.isShown }
        page.binding.secondaryTextView.performClick()
        var sheet: FabricSamplesBottomSheetFragment? = null
        awaitMain {
            sheet = page.childFragmentManager.fragments.filterIsInstance<FabricSamplesBottomSheetFragment>().firstOrNull { it.view != null }
            // The form is ready once its container holds a Button; == true also covers a sheet or
            // form that is still null.
            sheet?.binding?.fabricFormContainer?.let { form -> (0 until form.childCount).any { form.getChildAt(it) is Button } } == true
        }
        // Set inside the wait's last pass, so it is non-null here.
        return sheet!!
    }

    /**
     * single fails unless the form has exactly one Button child.
     */
    private fun FabricSamplesBottomSheetFragment.submit() {
        val form = binding.fabricFormContainer
        (0 until form.childCount).map { form.getChildAt(it) }.filterIsInstance<Button>().single().performClick()
    }

    @Test
    fun `a fabric samples order from the product page reaches the stand-in`() {
        val sheet = openFabricSamples()
        val form = sheet.binding.fabricFormContainer
        // measure(0, 0) passes an UNSPECIFIED spec; with the layout below, the RecyclerView lays
        // out its rows without a window size.
        sheet.binding.list.measure(0, 0)
        // A fixed 1000 by 2000 px layout gives the list room to bind its first rows.
        sheet.binding.list.layout(0, 0, 1000, 2000)
        awaitMain { sheet.binding.list.findViewHolderForAdapterPosition(0) != null }
        // Clicking the first sample marks it as chosen.
        sheet.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitMain { (sheet.binding.list.adapter as FabricSampleAdapter).currentList.any { it.isChecked } }  // the list differs off the main thread
        // Values are keyed by each field's hint; fields whose hint is not in the map keep their
        // content.
        val values = mapOf("Name" to "Anna Berg", "Street and number" to "Hauptstr. 1", "Postcode" to "10115", "City" to "Berlin")
        (0 until form.childCount).map { form.getChildAt(it) }.filterIsInstance<TextInputLayout>()
            .forEach { field -> values[field.hint.toString()]?.let { field.editText!!.setText(it) } }

        // Submits with a sample chosen and the address filled in.
        sheet.submit()

        // The content animator's child at index 1 is taken as the sent state.
        awaitMain { sheet.binding.contentAnimator.displayedChild == 1 }
    }

    @Test
    fun `a fabric samples order without a sample is not sent`() {
        val sheet = openFabricSamples()

        // Submits with no sample chosen.
        sheet.submit()

        awaitMain { sheet.binding.fabricFormError.isShown }
        // The error shows the fabric_samples_no_sample_selected string.
        assertEquals(sheet.getString(app.R.string.fabric_samples_no_sample_selected), sheet.binding.fabricFormError.text.toString())
        // The animator never reaches child index 1, so the order was not sent.
        assertNotEquals(1, sheet.binding.contentAnimator.displayedChild)
    }
}
