/*
 * Starts the backend server for the app's host setting before each test and stops it after. The
 * test goes from the Shop main screen's cookie banner to the data-tracking screen and taps that
 * screen's description link. It then builds the activity that the link started and checks the
 * list's item count, its first row and the action-bar title.
 */
package cookies

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import backend.BackendServer
import backend.startAtHostSetting
import de.draveria.shared.view.cookies.CookieDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.nextStartedActivity

@RunWith(RobolectricTestRunner::class)
class CookieDetailsScreenTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun `the cookie details screen lists the cookie categories with their descriptions`() {
        // The data-tracking settings' description links the cookie details.
        tapLink(dataTrackingFromCookieBanner().binding.description)
        // nextStartedActivity supplies the intent the tap started, and setup runs the activity
        // through its start-up states.
        val activity = Robolectric.buildActivity(CookieDetailsActivity::class.java, nextStartedActivity()).setup().get()
        val list: RecyclerView = activity.binding.recyclerView
        list.measure(0, 0)
        // Measuring and laying out the list over a 1080 by 20000 area makes it create its child
        // rows; without a layout pass, getChildAt(0) would find no child.
        list.layout(0, 0, 1080, 20000)

        // itemCount comes from the adapter, so it counts every item, not only the rows that were
        // laid out.
        assertEquals(20, list.adapter?.itemCount)
        val first = list.getChildAt(0)
        assertEquals(activity.getString(R.string.cookieDetailsItem1Title),
            first.requireViewById<TextView>(R.id.cookieDetailsTitle).text.toString())
        assertEquals(activity.getString(R.string.cookieDetailsItem1Content),
            first.requireViewById<TextView>(R.id.cookieDetailsContent).text.toString())
        assertEquals(activity.getString(R.string.cookie_details_title), activity.supportActionBar?.title)
    }
}
