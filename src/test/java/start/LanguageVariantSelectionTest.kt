package start

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.locale.config.LocaleConfigMapper
import de.draveria.android.oneapplication.features.country.variant.LanguageVariantSelectionBottomSheet
import de.draveria.android.oneapplication.features.country.variant.LanguageVariantSelectionView
import de.draveria.shared.domain.locale.country.AppCountry
import de.draveria.shared.domain.locale.language.AppLanguage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageVariantSelectionTest {

    @Test
    fun `the language sheet lists the country's languages and hands on the chosen one`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val chosen = mutableListOf<AppLanguage>()
        val languages = LocaleConfigMapper(activity).buildLanguages(AppCountry.BE, listOf(AppLanguage.FR, AppLanguage.NL))
        val sheet = LanguageVariantSelectionBottomSheet(languages) { chosen += it.sourceDataObject }
        sheet.show(activity.supportFragmentManager, "sheet")
        awaitMain { sheet.isAdded && sheet.view != null }

        val rows = (0 until sheet.binding.container.childCount).map { sheet.binding.container.getChildAt(it) as LanguageVariantSelectionView }
        assertEquals(listOf("Français", "Nederlands"), rows.map { it.findViewById<TextView>(de.draveria.android.R.id.title)!!.text.toString() })
        rows[1].findViewById<View>(de.draveria.android.R.id.container)!!.performClick()
        awaitMain { !sheet.isAdded }

        assertEquals(listOf(AppLanguage.NL), chosen)
        assertFalse(sheet.isAdded)
    }
}
