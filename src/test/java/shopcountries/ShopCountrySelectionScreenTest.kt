package shopcountries

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.R
import backend.appSettingsOf
import com.callaria.android.countries.CountrySelectionActivity
import com.callaria.android.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.awaitMain

@RunWith(RobolectricTestRunner::class)
class ShopCountrySelectionScreenTest {

    private val activity = Robolectric.buildActivity(CountrySelectionActivity::class.java).setup().get()

    @Test
    fun `the Shop country selection shows the countries and a tap on one stores it and opens the Shop`() {
        val binding = activity.binding
        assertEquals(listOf("Germany", "Italy", "Netherlands", "Poland", "Czech"),
            listOf(binding.caption, binding.subtitle, binding.valueB, binding.labelB, binding.title2).map { it.text.toString() })

        binding.subtitle.performClick()

        assertEquals(MainActivity::class.java.name, awaitStartedActivity())
        assertEquals("it", appSettingsOf(activity).selectedLanguageCode)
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
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity.component?.className
    }
}
