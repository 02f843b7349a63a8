/*
 * Checks the Club main screen as a launcher start reaches it, with a fresh server for every test.
 * It covers the campaign overview's error states, the cookie banner, the app-start message, the
 * bottom bar's marking and the additional info overlay. Tests open the screen with clubMain. They
 * then drive it through its views and fragments, or directly through its view model factory, its
 * drawer click handler and its navigation controller. awaitMain polls for a condition, while idle
 * and idleFor run pending and delayed main-looper work so clicks and drawer movement take effect.
 */
package clubmain

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.Button
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import app.campaign3.CampaignsOverviewPresenter
import app.home.section.CurrentCampaignsViewState
import app.home.section.GetCurrentCampaigns
import appstartmessage.closeShownAppStartMessage
import backend.BackendServer
import backend.appSettingsOf
import backend.startAtHostSetting
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.navigation.fragment.NavHostFragment
import de.draveria.android.R
import de.draveria.android.presentation.fragments.AdditionalInfoOverlay
import de.draveria.domain.entities.AdditionalInfoOverlayModel
import de.draveria.domain.entities.MenuItem
import de.draveria.domain.entities.campaign.ci.Deeplink
import de.draveria.shared.view.cookies.CookieConsentBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import start.awaitMain

/** The Club main screen as a new user reaches it from the launcher (OneApp's graph, host setting at the stand-in). */
@RunWith(RobolectricTestRunner::class)
class ClubMainScreenTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        // A fresh server for each test; the first test stops it itself.
        server = startAtHostSetting(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `a failed first load shows the blocking error, a failed refresh only a message`() {
        // The start intent is built while the server still runs, so only the main screen's own
        // loads meet the stopped server.
        val club = clubFromLauncher()
        // Stopped first: the home tab loads as the screen opens.
        server.stop()
        val activity = clubMain(club)
        // The same presenter instance the home tab uses, taken from the activity's view model
        // store with the activity's factory.
        val overview = ViewModelProvider(activity, activity.viewModelFactory)[CampaignsOverviewPresenter::class.java]
        // The home tab shares the overview and acts on its states too, so the test keeps every state it renders.
        val states = mutableListOf<CurrentCampaignsViewState>()
        // observeForever needs no lifecycle owner, so every state is recorded, whatever the
        // screen's own state.
        overview.observeViewState().observeForever { states += it }

        // A first load against the stopped server has to end in a state with a blocking error.
        overview.dispatch(GetCurrentCampaigns())
        awaitMain(10000) { states.any { it.blockingError != null } }

        // A load marked as a refresh reports its failure through error instead.
        overview.dispatch(GetCurrentCampaigns(isFromRefresh = true))
        awaitMain(10000) { states.any { it.error != null } }
        // The last state with an error has no blocking error, so a failed refresh does not block
        // the screen.
        assertNull(states.last { it.error != null }.blockingError)
    }

    @Test
    fun `a new user's answer on the cookie banner is stored and the menu appears`() {
        val context = RuntimeEnvironment.getApplication()
        // The user switched to the Club without answering the Shop main screen's banner.
        val main = clubMain(clubFromLauncher(answerCookies = false))
        // Looked up by tag on every call; it returns null until the banner has been added.
        val banner = { main.supportFragmentManager.findFragmentByTag("CookieConsentBottomSheetFragment") as CookieConsentBottomSheetFragment? }
        awaitMain { banner() != null }
        // The drawer menu stays empty while the banner is unanswered.
        assertEquals(0, main.navigationView!!.menu.size())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))  // a tap comes after the banner shows
        // The action button gives consent.
        banner()!!.binding.actionButton.performClick()

        awaitMain(10000) { main.navigationView!!.menu.size() > 0 }
        // The stored tracking preference is true after consent.
        assertTrue(appSettingsOf(context).fenlaVelPreference)
    }

    @Test
    fun `the app-start message from the stand-in shows, and closing it dismisses it there`() {
        // The message comes from the chosen country's Club host, as the country selection stores it from the configuration.
        val main = clubMain(clubFromLauncher())

        // A shared helper: it checks that the dialog with this tag shows, then closes it and
        // checks the server recorded the dismissal.
        closeShownAppStartMessage(main, "ClubAppStartMessageDialogFragment", server)
    }

    @Test
    fun `the bottom bar marks the tab that the drawer and back open`() {
        val main = clubMain(clubFromLauncher())
        val bar = main.requireViewById<BottomNavigationView>(R.id.club_bottom_navigation)
        awaitMain(10000) { bar.menu.size() == 5 }
        // The title of the item the bar currently marks as selected.
        val marked = { bar.menu.findItem(bar.selectedItemId).title.toString() }

        // Calls the drawer's click handler directly, as a drawer tap would.
        main.onMenuItemClick(MenuItem(R.string.recentlyViewed, MenuItem.Type.RECENTLY_VIEWED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Recently viewed", marked())

        // Back returns to the home tab, and the bar's marking follows.
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Campaigns", marked())
    }

    @Test
    fun `the Account tab opens the drawer's account menu over the tab shown`() {
        val main = clubMain(clubFromLauncher())
        val bar = main.requireViewById<BottomNavigationView>(R.id.club_bottom_navigation)
        awaitMain(10000) { bar.menu.size() == 5 }

        // Setting selectedItemId acts as a tap on Account.
        bar.selectedItemId = (0 until bar.menu.size()).map(bar.menu::getItem).single { it.title == "Account" }.itemId

        // The drawer slides open as it is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Drawing the decor view onto a bitmap-backed canvas lets the drawer run its draw-driven
        // opening under Robolectric.
        main.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.mDrawerLayout!!.isDrawerOpen(GravityCompat.START))
        // Campaigns stays marked, since Account opens the drawer rather than a tab.
        assertEquals("Campaigns", bar.menu.findItem(bar.selectedItemId).title.toString())
    }

    @Test
    fun `the additional info overlay's link button routes its link`() {
        val main = clubMain(clubMemberFromLauncher())
        // The tab host's controller, used both to open the overlay and to check where its link
        // leads.
        val tabs = (main.supportFragmentManager.findFragmentById(R.id.club_main_container) as NavHostFragment).navController
        // As the campaign details open it for a content cell with a link.
        tabs.navigate(AdditionalInfoOverlay.directions(
            AdditionalInfoOverlayModel("Living Week", "Linen for every room", Deeplink("To the campaign", "https://127.0.0.1/c-living-week/"))))
        shadowOf(Looper.getMainLooper()).idle()
        // The overlay is a child of the tab host, found once the navigation has settled.
        val overlay = main.supportFragmentManager.findFragmentById(R.id.club_main_container)!!.childFragmentManager.fragments
            .filterIsInstance<AdditionalInfoOverlay>().single()

        // The link button routes the overlay's deeplink.
        overlay.requireView().requireViewById<Button>(R.id.additional_info_deeplink).performClick()
        // Routing the campaign link ends on the campaign details destination.
        awaitMain(10000) { tabs.currentDestination?.id == R.id.campaignDetailsFragment }
    }
}
