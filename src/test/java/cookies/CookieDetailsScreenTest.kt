package cookies

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import de.draveria.shared.view.cookies.CookieDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CookieDetailsScreenTest {

    @Test
    fun `the cookie details screen lists the cookie categories with their descriptions`() {
        val activity = Robolectric.buildActivity(CookieDetailsActivity::class.java).setup().get()
        val list: RecyclerView = activity.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)

        assertEquals(20, list.adapter?.itemCount)
        val first = list.getChildAt(0)
        assertEquals(activity.getString(R.string.cookieDetailsItem1Title),
            first.requireViewById<TextView>(R.id.cookieDetailsTitle).text.toString())
        assertEquals(activity.getString(R.string.cookieDetailsItem1Content),
            first.requireViewById<TextView>(R.id.cookieDetailsContent).text.toString())
        assertEquals(activity.getString(R.string.cookie_details_title), activity.supportActionBar?.title)
    }
}
