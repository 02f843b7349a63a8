/*
 * Exercises the Club main screen's home tab under Robolectric, with a server started before and
 * stopped after every test. homeTab opens the screen from a launcher start intent, takes the
 * CampaignsOverviewFragment as the only child of the Club container, and waits until its list
 * shows campaign badges. Tests then find rows by badge text and click them. The overlay tests wait
 * for a dialog fragment in the activity's fragment manager, act on its views, and check the result
 * in the session, the app settings or the navigation.
 */
package clubmain

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.appSettingsOf
import backend.startAtHostSetting
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.draveria.android.R
import de.draveria.android.campaign.cop.CampaignsOverviewFragment
import de.draveria.android.discovery.DiscoveryOverlayDialogFragment
import de.draveria.android.doi.DoubleOptInDialogFragment
import de.draveria.android.presentation.activities.MainActivity
import de.draveria.shared.view.HeaderBarBannerView
import de.draveria.shared.domain.user.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shopproduct.viewsOf
import start.awaitMain
import start.nextStartedActivity
import java.time.Duration

/**
 * The Club main screen's home tab (CampaignsOverviewFragment in its tab host) and the blocking overlays a campaign tap
 * opens, as the user reaches them from the launcher, with the host setting at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ClubHomeTabTest {
    /**
     * The Robolectric application, read for the stored app settings.
     */
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        // A fresh server per test, so a recorded newsletter choice or a resent mail never carries
        // over into the next test.
        server = startAtHostSetting(context)
    }

    @After
    fun stop() {
        server.stop()
    }

    /** The home tab of the main screen that [start] opens (a guest's, from the launcher, unless given). */
    private fun homeTab(start: Intent = clubFromLauncher()): Pair<MainActivity, RecyclerView> {
        // Opens the screen from the start intent: a guest's by default, or a member's or
        // registered user's when one is passed.
        val activity = clubMain(start)
        // single expects exactly one fragment in the tab host, and the cast fails the test if it
        // is not the campaigns overview.
        val tab = activity.supportFragmentManager.findFragmentById(R.id.club_main_container)!!
            .childFragmentManager.fragments.single() as CampaignsOverviewFragment
        val list = tab.requireView().requireViewById<RecyclerView>(R.id.promoRecyclerView)
        // The list fills only after the campaigns load, so the test waits until a row's badge has
        // text.
        awaitMain(10000) { campaignNames(list).isNotEmpty() }
        return activity to list
    }

    /**
     * Reads the badges of attached rows only. mapNotNull skips rows without a badge view, and rows
     * not laid out are not seen.
     */
    private fun campaignNames(list: RecyclerView) =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.cardBadgeText)?.text?.toString() }

    /**
     * Clicks the single attached row whose badge reads name, and fails when none or several match.
     */
    private fun tapCampaign(list: RecyclerView, name: String) {
        (0 until list.childCount).map(list::getChildAt)
            .single { it.findViewById<TextView>(R.id.cardBadgeText)?.text == name }
            .performClick()
    }

    @Test
    fun `the home tab lists the stand-in's running campaigns`() {
        val (_, list) = homeTab()

        // All three campaigns are attached at once and appear in this order.
        assertEquals(listOf("Light Days", "Living Week", "Sleep Well"), campaignNames(list))
    }

    @Test
    fun `the header bar banner's close button takes the banner off the home tab`() {
        val (_, list) = homeTab()
        // A lambda, so each check searches the list anew; it returns null once the banner is gone.
        val banner = { viewsOf(list, HeaderBarBannerView::class.java).singleOrNull() }
        awaitMain { banner() != null }

        // The banner's only ImageView serves as its close button.
        viewsOf(banner()!!, ImageView::class.java).single().performClick()

        awaitMain { banner() == null }
    }

    @Test
    fun `the bottom bar lists the tabs of the stand-in's Club configuration`() {
        val (activity, _) = homeTab()
        val menu = activity.requireViewById<BottomNavigationView>(R.id.club_bottom_navigation).menu
        // The bar's items arrive after the screen opens, so the test waits for all five.
        awaitMain { menu.size() == 5 }

        assertEquals(listOf("Campaigns", "Coming soon", "Recently viewed", "Cart", "Account"), (0 until 5).map { menu.getItem(it).title.toString() })
    }

    @Test
    fun `a member who has not chosen on the newsletters subscribes in the discovery overlay`() {
        // Signs in with this member's address and password before the home tab opens.
        val (activity, list) = homeTab(clubMemberFromLauncher("lea.brandt@example.com", "Regal#12"))

        tapCampaign(list, "Living Week")
        // For this member the campaign tap opens the discovery overlay as a dialog in the
        // activity's fragment manager instead of the campaign.
        awaitMain { activity.supportFragmentManager.fragments.any { it is DiscoveryOverlayDialogFragment } }
        val overlay = activity.supportFragmentManager.fragments.filterIsInstance<DiscoveryOverlayDialogFragment>().single()
        // The overlay's only checkbox, the newsletter choice.
        viewsOf(overlay.requireView(), CheckBox::class.java).single().isChecked = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // a tap comes after the overlay shows
        // The Button inside the continue button's binding.
        viewsOf(overlay.binding.continueButton, Button::class.java).single().performClick()

        // The stand-in records the choice, and the user the app keeps again needs no overlay.
        awaitMain(10000) { activity.supportFragmentManager.fragments.none { it is DiscoveryOverlayDialogFragment } }
        // The user the session holds after the server's answer no longer needs a blocking overlay.
        assertEquals(User.BlockingOverlayType.NONE, activity.userSession.user.blockAppOverlay)
    }

    /** The double opt-in overlay that a campaign tap opens for a new member whose address is unconfirmed. */
    private fun doubleOptInOverlay(): Pair<MainActivity, DoubleOptInDialogFragment> {
        // Signs in through the registered start, not the member one.
        val (activity, list) = homeTab(clubRegisteredFromLauncher("tom.weber@example.com", "Hocker55"))

        tapCampaign(list, "Light Days")
        awaitMain { activity.supportFragmentManager.fragments.any { it is DoubleOptInDialogFragment } }
        // Returns the screen together with the overlay the tap opened, for the tests that follow.
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<DoubleOptInDialogFragment>().single()
    }

    @Test
    fun `a member with an unconfirmed address gets the confirmation mail again from the double opt-in overlay`() {
        val (_, overlay) = doubleOptInOverlay()
        // The overlay shows the address the user signed in with.
        assertEquals("tom.weber@example.com", overlay.requireView().requireViewById<TextView>(R.id.doubleOptInEmail).text.toString())
        overlay.requireView().requireViewById<View>(R.id.doubleOptInResend).performClick()

        // The sent note appears once the server has answered the resend, and the overlay stays
        // open.
        awaitMain(10000) { overlay.requireView().requireViewById<View>(R.id.doubleOptInEmailSent).visibility == View.VISIBLE }
        assertTrue(overlay.isAdded)
    }

    @Test
    fun `after a logout in the double opt-in overlay the next member's router events open their screen`() {
        val (activity, overlay) = doubleOptInOverlay()
        // Logout only starts after the overlay has been recorded as shown.
        awaitMain(10000) { appSettingsOf(context).isDoiOverlayDisplayed }  // the main screen's menu marked the overlay shown

        overlay.requireView().requireViewById<View>(R.id.doubleOptInLogout).performClick()
        // Logging out removes the overlay.
        awaitMain(10000) { !overlay.isAdded }
        // The next member signs in on the login screen that a campaign tap opens for the guest.
        val login = loginFromHomeTab(activity)
        login.binding.emailInput.setText("anna.berg@example.com")
        login.binding.passwordInput.setText("Sofa2024!")
        login.binding.loginButton.performClick()
        // The login starts a new main screen, which is then opened from that intent.
        val next = clubMain(nextStartedActivity(20000))
        // Sends a router event to the new screen's router view model.
        next.routerViewModel.navigateToCart()

        val tabs = (next.supportFragmentManager.findFragmentById(R.id.club_main_container) as NavHostFragment).navController
        // The event counts as handled once the tab host reaches the cart destination.
        awaitMain(10000) { tabs.currentDestination?.id == R.id.cartDestination }
    }
}
