package appbar

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.R
import de.draveria.shared.domain.space.AppSpace
import de.draveria.shared.view.DraveriaAppBarLayout
import de.draveria.shared.view.cookies.CookieDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The rules of the app bar's space switch (the Club's screens show it): it shows Club and Shop, and tapping the space
 * not selected asks to switch. The switch's job is the Club screens' to test.
 */
@RunWith(RobolectricTestRunner::class)
class SpaceSwitchAppBarTest {

    @Test
    fun `the space switch shows Club and Shop and tapping the Club asks to switch`() {
        val activity = Robolectric.buildActivity(CookieDetailsActivity::class.java).setup().get()
        val appBar = DraveriaAppBarLayout(activity)
        var switched = 0
        var current = 0
        appBar.render(
            DraveriaAppBarLayout.Attributes(
                DraveriaAppBarLayout.Mode.SpaceSwitch(AppSpace.SHOP, { switched++ }, { current++ })
            )
        )

        val switcher = appBar.requireViewById<View>(R.id.spaceSwitcher)
        assertEquals(View.VISIBLE, switcher.visibility)
        val club = switcher.requireViewById<View>(R.id.first_item)
        val shop = switcher.requireViewById<View>(R.id.second_item)
        assertEquals(activity.getString(R.string.spaceClub), club.requireViewById<TextView>(R.id.title).text.toString())
        assertEquals(activity.getString(R.string.spaceShop), shop.requireViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, shop.requireViewById<View>(R.id.separator).visibility)
        assertEquals(View.GONE, club.requireViewById<View>(R.id.separator).visibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))  // a tap comes after the screen shows
        (club as ViewGroup).getChildAt(0).performClick()
        assertEquals(1, switched)
        assertEquals(0, current)
    }
}
