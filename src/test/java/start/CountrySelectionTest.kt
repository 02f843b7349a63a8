package start

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callaria.android.main.MainActivity
import de.draveria.android.oneapplication.features.country.CountrySelectionActivity
import de.draveria.android.oneapplication.features.country.variant.LanguageVariantSelectionBottomSheet
import de.draveria.android.oneapplication.features.country.variant.LanguageVariantSelectionView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountrySelectionTest {

    private fun open(): CountrySelectionActivity =
        Robolectric.buildActivity(CountrySelectionActivity::class.java).setup().get().also { activity ->
            awaitMain { activity.binding.recyclerView.childCount > 0 }
        }

    private fun RecyclerView.itemNamed(name: String): View =
        (0 until childCount).map { getChildAt(it) }.first { item ->
            item.findViewById<TextView>(app.R.id.item_caption)?.text == name
        }

    @Test
    fun `choosing a country with one language leads to the shop in that language`() {
        val activity = open()

        activity.binding.recyclerView.itemNamed("Germany").performClick()

        assertEquals(MainActivity::class.java.name, nextStartedActivity().component?.className)
        assertEquals("de", activity.sharedAppsDataPersistence.selectedLanguageCode)
    }

    @Test
    fun `a country with two languages asks for the language first`() {
        val activity = open()

        activity.binding.recyclerView.itemNamed("Belgium").performClick()
        awaitMain { activity.supportFragmentManager.fragments.any { it is LanguageVariantSelectionBottomSheet } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<LanguageVariantSelectionBottomSheet>().single()
        val variants = (0 until sheet.binding.container.childCount)
            .map { sheet.binding.container.getChildAt(it) as LanguageVariantSelectionView }
        assertEquals(
            listOf("Français", "Nederlands"),
            variants.map { it.findViewById<TextView>(de.draveria.android.R.id.title)!!.text.toString() }
        )

        // Navigation events closer than the throttle interval (600 ms) count as one double tap.
        Thread.sleep(650)
        variants[1].findViewById<View>(de.draveria.android.R.id.container)!!.performClick()

        assertEquals(MainActivity::class.java.name, nextStartedActivity().component?.className)
        assertEquals("nl", activity.sharedAppsDataPersistence.selectedLanguageCode)
    }
}
