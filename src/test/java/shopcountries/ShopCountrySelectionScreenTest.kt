package shopcountries

import org.robolectric.RuntimeEnvironment
import backend.startAtHostSetting
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.R
import backend.BackendServer
import backend.appSettingsOf
import com.callaria.android.countries.CountrySelectionActivity
import com.callaria.android.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.awaitMain

/**
 * The Shop's own country selection, as the Shop screens' router opens it on its null route (which the Shop's splash
 * posts for a user without a country; nothing else in the program posts it), with the host setting at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ShopCountrySelectionScreenTest {
    private lateinit var server: BackendServer
    private lateinit var activity: CountrySelectionActivity

    @Before
    fun start() {
        server = startAtHostSetting(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(CountrySelectionActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `the Shop country selection shows the countries, a tap on one stores it and opens the Shop with the stand-in's tabs`() {
        val binding = activity.binding
        assertEquals(listOf("Germany", "Italy", "Netherlands", "Poland", "Czech"),
            listOf(binding.caption, binding.subtitle, binding.valueB, binding.labelB, binding.title2).map { it.text.toString() })

        binding.subtitle.performClick()

        awaitMain(10000) { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals("it", appSettingsOf(activity).selectedLanguageCode)
        // The Shop main screen it opens reaches the Shop API that the chosen country's configuration names.
        val tabs = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
            .requireViewById<BottomNavigationView>(shop.R.id.bottomNavigation).menu
        awaitMain(10000) { tabs.size() > 0 }
        assertEquals(listOf("Home", "Search", "Wishlist", "Cart", "Account"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
    }

    @Test
    fun `Belgium asks for the French or Dutch shop and stores the one chosen`() {
        activity.binding.title.performClick()
        val sheet = activity.belgiumDialog
        assertTrue(sheet.isShowing)

        val rows = sheet.requireViewById<ViewGroup>(R.id.content)
        assertEquals(2, rows.childCount)
        val netherlandsTitle = rows.getChildAt(1).requireViewById<TextView>(R.id.image_text_subtitle)
        assertEquals(activity.getString(R.string.netherlandsTitle), netherlandsTitle.text.toString())
        // A tap on the row lands on its inner container, which fills it.
        (netherlandsTitle.parent as View).performClick()

        assertFalse(sheet.isShowing)
        assertEquals(MainActivity::class.java.name, awaitStartedActivity())
        assertEquals("nl", appSettingsOf(activity).selectedLanguageCode)
    }

    private fun awaitStartedActivity(): String? {
        awaitMain(10000) { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity.component?.className
    }
}
