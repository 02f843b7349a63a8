/*
 * Drives the app rating dialog that MainActivity shows after an order. orderFromCart posts a
 * showCheckout bridge message to the cart's WebView, then answers the checkout activity started
 * for result with result code 7312 and no data. The dialog is then looked up by its tag. answerYes
 * goes from the first page to the store page and dismisses the dialog. The second test then places
 * another order on the same activity and expects no dialog.
 */
package shopproduct

import backend.startAtHostSetting
import android.view.View
import android.webkit.WebView
import androidx.viewpager2.widget.ViewPager2
import app.nav.ColorIds
import app.preferences3.AppSettings
import backend.BackendServer
import backend.appSettingsOf
import com.callaria.android.main.MainActivity
import com.callaria.android.main.apprating.AppRatingDialogFragment
import com.callaria.android.main.apprating.model.AppRatingDialogPage
import de.draveria.shared.web.ShopWebBridgeInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shop.R
import start.awaitMain
import webclient.SharedWebViewClient

/** The Shop's app rating prompt after an order, as the Shop main screen opens it. */
@RunWith(RobolectricTestRunner::class)
class ShopAppRatingTest {
    private lateinit var server: BackendServer
    /**
     * Read to check ratingAppPrefsShown once the prompt has been answered.
     */
    private lateinit var settings: AppSettings

    @Before
    fun start() {
        server = startAtHostSetting(RuntimeEnvironment.getApplication())
        settings = appSettingsOf(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        server.stop()
    }

    /** The cart page sends the user to the checkout, which comes back with an order placed. */
    private fun orderFromCart(activity: MainActivity = shopMainOnTab(R.id.cart_nav_graph)): MainActivity {
        // Only the WebView whose client is a SharedWebViewClient counts as the cart page; other
        // web views are skipped.
        fun cart() = viewsOf(activity.window.decorView, WebView::class.java).firstOrNull { shadowOf(it).webViewClient is SharedWebViewClient }
        awaitMain { cart() != null }
        val cart = cart()!!
        val bridge = shadowOf(cart).getJavascriptInterface("AndroidAppBridge") as ShopWebBridgeInterface
        // The checkout URL sent to the bridge is the server's base URL plus "checkout/".
        bridge.postMessage("""{"action":"showCheckout","message":"${server.baseUrl()}checkout/"}""")
        // Waits until the bridge message has started the checkout for result.
        awaitMain { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // Taking nextStartedActivityForResult removes the pending entry, and receiveResult hands
        // its intent back with code 7312.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, 7312, null)
        awaitMain { true }
        return activity
    }

    /**
     * Null while no AppRatingDialogFragment with that tag is in the manager.
     */
    private fun ratingDialog(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentByTag(AppRatingDialogFragment.className) as AppRatingDialogFragment?

    @Test
    fun `after a first order the rating prompt opens on its first page, and backing out closes it`() {
        val activity = orderFromCart()
        awaitMain { ratingDialog(activity)?.view != null }
        val dialog = ratingDialog(activity)!!
        // The dialog's root view is the ViewPager2, and it opens on the MAIN page.
        assertEquals(AppRatingDialogPage.MAIN.index, (dialog.requireView() as ViewPager2).currentItem)

        // Cancelling the dialog stands in for backing out; the fragment must then leave the
        // manager.
        dialog.requireDialog().cancel()
        awaitMain { ratingDialog(activity) == null }
    }

    /** The prompt after an order answered yes, then "no thanks" on the store page. */
    private fun answerYes(activity: MainActivity) {
        awaitMain { ratingDialog(activity)?.view != null }
        val pager = ratingDialog(activity)!!.requireView() as ViewPager2
        // The pager's page views are created later, so the wait covers the view with id
        // ColorIds.a0 appearing.
        awaitMain { pager.findViewById<View>(ColorIds.a0) != null }

        pager.requireViewById<View>(ColorIds.a0).performClick()
        // The first answer moves the pager to the store page.
        awaitMain { pager.currentItem == AppRatingDialogPage.RATE_IN_STORE.index }
        // The shown flag is already set when the store page appears.
        assertTrue(settings.ratingAppPrefsShown)

        // The second dual button declines the store and closes the dialog.
        pager.requireViewById<View>(ColorIds.dualButtonSecond).performClick()
        awaitMain { ratingDialog(activity) == null }
    }

    @Test
    fun `a user who has answered the prompt is not asked again after an order`() {
        val activity = orderFromCart()
        answerYes(activity)

        // A second order on the same activity, after the prompt was answered.
        orderFromCart(activity)

        // Checked directly after orderFromCart returns, with no further wait for a dialog.
        assertNull(ratingDialog(activity))
    }
}
