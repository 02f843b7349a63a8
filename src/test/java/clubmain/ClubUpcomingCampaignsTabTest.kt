/*
 * Opens the Club main screen's "Coming soon" tab and checks the WelmeLinFragment rows it lists
 * against the BackendServer's campaigns. One test taps a row's reminder checkbox and waits for
 * notifyMe in WelmeLinStore. The other first turns the app's push setting off in the drawer's push
 * notification settings screen. The same tap then brings up a NotificationsPromptDialog, and its
 * button turns push on and sets the reminder. upcomingRows stores the screen it used in activity,
 * which notifyMe and the second test's fragment lookup read, so it must run before them.
 */
package clubmain

import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.lifecycle.ViewModelProvider
import app.rating2.NotificationsPromptDialog
import app.welmelin.WelmeLinStore
import backend.BackendServer
import backend.startAtHostSetting
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.draveria.android.R
import de.draveria.android.cup.UpcomingViewHolder
import de.draveria.android.cup.WelmeLinFragment
import de.draveria.android.presentation.activities.MainActivity
import de.draveria.android.presentation.activities.PushNotificationSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.awaitMain
import start.nextStartedActivity

/** The Club upcoming campaigns tab (J4): the bottom bar's "Coming soon" opens WelmeLinFragment over the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ClubUpcomingCampaignsTabTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = startAtHostSetting(context)
    }

    @After
    fun stop() = server.stop()

    /** The rows of the upcoming campaigns tab on [main] (a guest's main screen, from the launcher, unless given). */
    private fun upcomingRows(main: MainActivity = clubMain(clubFromLauncher())): List<UpcomingViewHolder> {
        // Each call replaces the screen that notifyMe and the later fragment lookup read.
        activity = main
        val tabs = activity.requireViewById<BottomNavigationView>(R.id.club_bottom_navigation)
        // The tab items arrive after the screen opens; the search below expects exactly five items
        // and reads only those.
        awaitMain(10000) { tabs.menu.size() == 5 }
        // Selecting the item by id switches the tab through the bottom bar's own selection
        // handling; first() throws if no item has the title "Coming soon".
        tabs.selectedItemId = (0 until 5).map(tabs.menu::getItem).first { it.title == "Coming soon" }.itemId
        // Runs the queued navigation, so that the container's primary fragment is the new tab when
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.club_main_container)!!
            .childFragmentManager.primaryNavigationFragment as WelmeLinFragment
        val list = screen.binding.recyclerView
        // Only UpcomingViewHolder rows count; holders of any other type in the list are dropped.
        val rows = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<UpcomingViewHolder>() }
        awaitMain(10000) { rows().isNotEmpty() }
        return rows()
    }

    /**
     * single() fails unless the store holds exactly one campaign, which matches the one row the
     * first test expects.
     */
    private fun notifyMe() = ViewModelProvider(activity, activity.viewModelFactory)[WelmeLinStore::class.java]
        .observeViewState().value!!.campaigns.single().notifyMe

    @Test
    fun `the tab lists the upcoming campaigns, and a reminder tap sets the reminder`() {
        val row = upcomingRows().single()
        assertEquals("Autumn Ceramics", row.itemView.requireViewById<TextView>(R.id.subtitle).text.toString())

        row.itemView.requireViewById<CheckBox>(R.id.top_badge).performClick()
        awaitMain(10000) { notifyMe() }
    }

    @Test
    fun `with the app's push setting off, a reminder tap asks for notifications first`() {
        // The user turns the push setting off in the drawer's push notification settings.
        val main = clubMain(clubFromLauncher())
        // The drawer's menu fills after the screen opens; until it does, the search below would
        // find nothing.
        awaitMain { main.navigationView!!.menu.size() > 0 }
        // Each drawer item is flattened together with its submenu items, so the entry is found
        // whether it is top-level or nested; single() fails on none or on duplicates.
        val push = (0 until main.navigationView!!.menu.size()).map(main.navigationView!!.menu::getItem)
            .flatMap { listOf(it) + (it.subMenu?.let { sub -> (0 until sub.size()).map(sub::getItem) } ?: emptyList()) }
            .single { it.title == "Push notifications" }
        (main.navigationView!!.menu as MenuBuilder).performItemAction(push, 0)
        // The settings screen is built from the intent that the drawer item started, because
        // Robolectric records started activities without creating them.
        val settings = Robolectric.buildActivity(PushNotificationSettingsActivity::class.java, nextStartedActivity()).setup().get()
        // The toggle must first show as on, so the tap that follows turns the setting off.
        awaitMain { settings.toggle.isChecked }
        settings.toggle.performClick()
        awaitMain { !settings.toggle.isChecked }
        // Passing main keeps this the same screen, so the setting just changed applies to this
        // tap.
        upcomingRows(main).single().itemView.requireViewById<CheckBox>(R.id.top_badge).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = activity.supportFragmentManager.findFragmentById(R.id.club_main_container)!!
            .childFragmentManager.primaryNavigationFragment as WelmeLinFragment
        // The prompt is a child of WelmeLinFragment, and the reminder stays unset while the prompt
        // is open.
        val prompt = screen.childFragmentManager.fragments.filterIsInstance<NotificationsPromptDialog>().single()
        assertFalse(notifyMe())
        // Enabling saves the push setting; the reminder is then set.
        prompt.binding.buttonSecondary.performClick()
        awaitMain(10000) { notifyMe() }
    }
}
