package clubmain

import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.rating2.NotificationsPromptDialog
import app.tracking.data.TrackingConsentRepository
import app.welmelin.WelmeLinStore
import backend.BackendServer
import backend.appSettingsOf
import backend.startAtHostSetting
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.draveria.android.R
import de.draveria.android.cup.UpcomingViewHolder
import de.draveria.android.cup.WelmeLinFragment
import de.draveria.android.presentation.activities.MainActivity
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

/** The Club upcoming campaigns tab (J4): the bottom bar's "Coming soon" opens WelmeLinFragment over the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ClubUpcomingCampaignsTabTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = startAtHostSetting(context)
        // A returning visitor who answered the cookie banner: the router sends anyone else to the home tab first.
        TrackingConsentRepository(appSettingsOf(context)).markSeen(true).blockingAwait()
    }

    @After
    fun stop() = server.stop()

    private fun upcomingRows(): List<UpcomingViewHolder> {
        activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(context)).setup().get()
        val tabs = activity.requireViewById<BottomNavigationView>(R.id.club_bottom_navigation)
        awaitMain(10000) { tabs.menu.size() == 5 }
        tabs.selectedItemId = (0 until 5).map(tabs.menu::getItem).first { it.title == "Coming soon" }.itemId
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.club_main_container)!!
            .childFragmentManager.primaryNavigationFragment as WelmeLinFragment
        val list = screen.binding.recyclerView
        val rows = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<UpcomingViewHolder>() }
        awaitMain(10000) { rows().isNotEmpty() }
        return rows()
    }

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
        appSettingsOf(context).pushPreference = false
        upcomingRows().single().itemView.requireViewById<CheckBox>(R.id.top_badge).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = activity.supportFragmentManager.findFragmentById(R.id.club_main_container)!!
            .childFragmentManager.primaryNavigationFragment as WelmeLinFragment
        val prompt = screen.childFragmentManager.fragments.filterIsInstance<NotificationsPromptDialog>().single()
        assertFalse(notifyMe())
        // Enabling saves the push setting; the reminder is then set.
        prompt.binding.buttonSecondary.performClick()
        awaitMain(10000) { notifyMe() }
    }
}
