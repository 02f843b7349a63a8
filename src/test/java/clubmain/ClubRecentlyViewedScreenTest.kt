package clubmain

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.ui.recentlyviewed.RecentlyViewedAdapter
import app.ui.recentlyviewed.openProduct
import backend.BackendServer
import backend.startAtHostSetting
import de.draveria.android.R
import de.draveria.android.presentation.activities.MainActivity
import de.draveria.android.recentlyviewed.ClearAllRvpBottomSheetFragment
import de.draveria.android.recentlyviewed.RecentlyViewedFragment
import de.draveria.domain.entities.MenuItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.awaitMain
import java.time.Duration

/**
 * Recently viewed products (J14) as the Club main screen opens them from its drawer: the viewed product is listed,
 * and clearing all (the app bar's button, confirmed in its sheet) empties the list on the device.
 */
@RunWith(RobolectricTestRunner::class)
class ClubRecentlyViewedScreenTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(context)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun `the drawer's recently viewed lists the viewed product, and clear all empties the list`() {
        openProduct(context, "NH-1001", "living-week")
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(context)).setup().get()

        activity.onMenuItemClick(MenuItem(R.string.recentlyViewed, MenuItem.Type.RECENTLY_VIEWED))
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.club_main_container) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as RecentlyViewedFragment
        val names = { (screen.binding.rvpRecyclerView.adapter as RecentlyViewedAdapter).getItems().map { it.name } }
        awaitMain(10000) { names().isNotEmpty() }
        assertEquals(listOf("Sofa Alba"), names())

        // The buttons drop taps within a second of the device clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.binding.appBar.requireViewById<TextView>(R.id.subtitle).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val sheet = host.childFragmentManager.fragments.filterIsInstance<ClearAllRvpBottomSheetFragment>().single()
        sheet.bindingOrNull.rvpClearAllConfirmButton.performClick()

        awaitMain(10000) { names().isEmpty() }
        assertEquals(View.VISIBLE, screen.binding.toolbarBlock.root.visibility)
    }
}
