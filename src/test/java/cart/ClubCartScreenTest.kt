/*
 * Drives the Club cart tab end to end against BackendServer. Each test starts the server on the
 * host setting, may seed its cart through HTTP form posts, opens the cart tab from the launcher
 * and waits until the UI reflects the server's answers. Totals are compared as German currency
 * strings, and dialogs are looked up in the cart fragment's parent fragment manager.
 */
package cart

import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.cart.AddToCart
import backend.BackendServer
import backend.endReservationIn
import backend.reservationSecondsLeft
import backend.startAtHostSetting
import clubmain.clubFromLauncher
import clubmain.clubMain
import clubmain.clubMemberFromLauncher
import com.google.android.material.textfield.TextInputLayout
import de.draveria.android.R
import de.draveria.android.cart.CartFragment
import de.draveria.android.cart.CartViewHolder
import de.draveria.android.cart.CouponBottomSheetDialog
import de.draveria.android.cart.ExpiredCartDialogFragment
import de.draveria.android.presentation.activities.MainActivity
import de.draveria.shared.view.web.checkout.CheckoutOverlayActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import de.draveria.domain.entities.product.Product
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import start.awaitMain
import java.text.NumberFormat
import java.util.Locale

/**
 * The Club cart screen (J7): the cart tab of the Club main screen that a user reaches from the launcher, its CartFragment
 * over the stand-in's cart.
 */
@RunWith(RobolectricTestRunner::class)
class ClubCartScreenTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A new server is started before each test and stopped after it, so tests do not share a
     * running server.
     */
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(context)
    }

    @After
    fun stop() = server.stop()

    /**
     * Comparisons with the shown total rely on this German formatting, with comma decimals and the
     * euro sign, matching the app's.
     */
    private fun euro(amount: Double) = NumberFormat.getCurrencyInstance(Locale.GERMANY).format(amount)

    /**
     * Posts the fields as a form to the server path and closes the response unread; this seeds the
     * cart before the screen opens.
     */
    private fun post(path: String, vararg fields: Pair<String, String>) {
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path).post(form).build()).execute().close()
    }

    /**
     * The Club main screen that [start] opens, with its cart tab selected: a guest's from the launcher (who answered the
     * cookie banner: the router sends anyone else to the home tab first), unless given.
     */
    private fun cartTab(start: Intent = clubFromLauncher()): Pair<MainActivity, CartFragment> {
        val activity = clubMain(start)
        val tabs = activity.requireViewById<BottomNavigationView>(R.id.club_bottom_navigation)
        // The tab is chosen by its title, so the test waits until all five items are in the menu.
        awaitMain(10000) { tabs.menu.size() == 5 }
        tabs.selectedItemId = (0 until 5).map(tabs.menu::getItem).first { it.title == "Cart" }.itemId
        // Idling the main looper runs the fragment transaction that the selection starts, so the
        // cart fragment exists below.
        shadowOf(Looper.getMainLooper()).idle()
        // The cart fragment is the primary navigation fragment of the container's child fragment
        // manager.
        return activity to activity.supportFragmentManager.findFragmentById(R.id.club_main_container)!!
            .childFragmentManager.primaryNavigationFragment as CartFragment
    }

    /**
     * Returns null when no dialog of that type is attached, which is how the tests tell that a
     * dialog has closed.
     */
    private inline fun <reified T : Fragment> CartFragment.dialog(): T? =
        parentFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    private fun CartFragment.total() = requireDetailBinding().valueFirst.text.toString()

    /** Taps the cart's coupon row and sends the code from the coupon overlay it opens. */
    private fun CartFragment.enterCoupon(code: String): CouponBottomSheetDialog {
        // The coupon row opens CouponBottomSheetDialog, and typing must wait until its view
        // exists.
        requireDetailBinding().valueSecond.performClick()
        awaitMain { dialog<CouponBottomSheetDialog>()?.view != null }
        val sheet = dialog<CouponBottomSheetDialog>()!!
        sheet.requireView().requireViewById<EditText>(R.id.coupon_edittext).setText(code)
        sheet.requireView().requireViewById<Button>(R.id.btn_dialog_add_coupon).performClick()
        return sheet
    }

    @Test
    fun `the cart lists the stand-in's cart, changes a quantity and removes the item`() {
        val (activity, cart) = cartTab()
        // Adds the item through CartStore rather than an HTTP post, so the add runs through the
        // app's own store.
        ViewModelProvider(activity, activity.viewModelFactory)[CartStore::class.java]
            .dispatch(AddToCart(Product(sku = "NH-1003", simpleSku = "NH-1003-1", campaignSlug = "c-living-week", name = "Armchair Tove"), 1))
        val list = cart.requireBinding().recyclerView
        // Collects the list's current cart-item holders, and is evaluated again on each check as
        // rows are rebound.
        val row = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<CartViewHolder>() }
        awaitMain(10000) { row().isNotEmpty() }
        assertEquals("Armchair Tove", row().single().binding.priceText.text.toString())
        val single = cart.total()

        // Raising the quantity to 2 must change the shown total from its one-piece value.
        cart.onQuantityChanged("NH-1003-1", 2)
        awaitMain(10000) { cart.total() != single }

        // The badge icon asks for confirmation, and the dialog's positive button removes the item.
        row().single().binding.badgeIcon.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The emptied cart hides the list and shows the empty cart.
        awaitMain(10000) { cart.requireBinding().includedEmpty.root.isShown }
    }

    @Test
    fun `a voucher entered in the coupon overlay lowers the total by its discount`() {
        // Seeds one NH-1003-1 piece at 349 euros before the tab opens.
        post("shopmob/cart/add", "sku" to "NH-1003-1", "q" to "1")
        val (_, cart) = cartTab()
        awaitMain(10000) { cart.total() == euro(349.0) }

        val sheet = cart.enterCoupon("WELCOME10")
        // WELCOME10 takes 10 percent: 349 minus 34.9 gives 314.1, and the discount row shows
        // -34.9.
        awaitMain(10000) { cart.total() == euro(314.1) }
        assertEquals("-" + euro(34.9), cart.requireDetailBinding().valueThird.text.toString())
        // A successful voucher also closes the sheet.
        awaitMain { !sheet.isAdded }
    }

    @Test
    fun `an unknown voucher code is refused with the stand-in's message`() {
        post("shopmob/cart/add", "sku" to "NH-1003-1", "q" to "1")
        val (_, cart) = cartTab()
        awaitMain(10000) { cart.total() == euro(349.0) }

        val field = cart.enterCoupon("NOPE").requireView().requireViewById<TextInputLayout>(R.id.coupon_textinputlayout)
        // The refusal appears as the input layout's error, while the total stays unchanged.
        awaitMain(10000) { field.error != null }
        assertEquals("The voucher NOPE is not valid", field.error.toString())
        assertEquals(euro(349.0), cart.total())
    }

    @Test
    fun `removing the voucher restores the total`() {
        post("shopmob/cart/add", "sku" to "NH-1003-1", "q" to "1")
        // MINUS20 is applied at the server and takes 20 off, so 349 becomes 329.
        post("shopmob/cart/setvoucher", "couponcode" to "MINUS20")
        val (_, cart) = cartTab()
        awaitMain(10000) { cart.total() == euro(329.0) }

        // captionSecond removes the applied voucher, which brings back the 349 total.
        cart.requireDetailBinding().captionSecond.performClick()
        awaitMain(10000) { cart.total() == euro(349.0) }
    }

    @Test
    fun `a reservation that runs out opens the expired-cart dialog, whose check renews it`() {
        // A member (signed in on the Club's login, with a user token: the router sends anyone else to the login first):
        // the cart's reservation timer runs for members only.
        val member = clubMemberFromLauncher()
        // The piece is seeded after the member signs in, and the reservation is then set to run
        // out in 3 seconds.
        post("shopmob/cart/add", "sku" to "NH-1003-1", "q" to "1")
        server.endReservationIn(3)
        val (_, cart) = cartTab(member)

        // Waits for the timer to run out, after which the server reports 0 seconds left.
        awaitMain(15000) { cart.dialog<ExpiredCartDialogFragment>()?.view != null }
        assertEquals(0, server.reservationSecondsLeft())
        cart.dialog<ExpiredCartDialogFragment>()!!.requireView().requireViewById<Button>(R.id.btn_dialog_check_availability).performClick()
        // Checking availability must renew the reservation at the server, leaving well over a
        // minute, and must close the dialog.
        awaitMain(10000) { server.reservationSecondsLeft() > 60 && cart.dialog<ExpiredCartDialogFragment>() == null }
    }

    @Test
    fun `a reservation that ran out lists its pieces to restore`() {
        val member = clubMemberFromLauncher()
        post("shopmob/cart/add", "sku" to "NH-1003-1", "q" to "1")
        // The reservation has already run out when the tab opens, yet its piece must still be
        // listed.
        server.endReservationIn(0)
        val (_, cart) = cartTab(member)

        val list = cart.requireBinding().recyclerView
        val row = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<CartViewHolder>() }
        awaitMain(10000) { row().isNotEmpty() }
        assertEquals("Armchair Tove", row().single().binding.priceText.text.toString())
    }

    @Test
    fun `checkout opens the checkout overlay at the stand-in's checkout page`() {
        val member = clubMemberFromLauncher()
        post("shopmob/cart/add", "sku" to "NH-1003-1", "q" to "1")
        val (activity, cart) = cartTab(member)
        // The checkout click needs both the loaded total and an enabled header button.
        awaitMain(10000) { cart.total() == euro(349.0) && cart.requireBinding().includedHeader.button.isEnabled }

        cart.requireBinding().includedHeader.button.performClick()
        // peek leaves the started intent in place, so nextStartedActivity below can still take it.
        awaitMain(10000) { shadowOf(activity).peekNextStartedActivity()?.component?.className == CheckoutOverlayActivity::class.java.name }
        assertEquals(server.baseUrl() + "checkout/", shadowOf(activity).nextStartedActivity.getStringExtra("deeplink_uri"))
    }
}
