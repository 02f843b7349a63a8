/*
 * Opens the sorting sheet over an onboarding activity with STANDARD as its argument. Both fragment
 * results the sheet sends are recorded in one list, in the order they arrive. The test then clicks
 * the first option and checks that order.
 */
package de.draveria.android.campaign.cdp

import android.os.Looper
import androidx.core.os.bundleOf
import de.draveria.android.oneapplication.features.onboarding.OnboardingActivity
import de.draveria.domain.entities.campaign.Sorting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The campaign details' sorting sheet shows the current sorting and answers its opener with the one chosen. */
@RunWith(RobolectricTestRunner::class)
class CampaignDetailsSortingDialogTest {

    @Test
    fun `the sheet checks the current sorting and answers the chosen one, then that it closed`() {
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val answers = mutableListOf<Any?>()
        // Listeners tied to the screen's lifecycle get results only while it is started; setup has
        // already taken it to resumed.
        screen.supportFragmentManager.setFragmentResultListener("dialog_sorting", screen) { _, bundle ->
            answers += bundle.getSerializable("selected_sorting")
        }
        screen.supportFragmentManager.setFragmentResultListener("dialog_dismissed", screen) { _, _ -> answers += "dismissed" }
        val sheet = CampaignDetailsSortingDialog().apply { arguments = bundleOf("sortingType" to Sorting.STANDARD) }
        sheet.show(screen.supportFragmentManager, "sorting")
        // Runs the pending transaction from show, so the sheet's binding exists before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        // For STANDARD, the sheet is expected to check its third option.
        assertTrue(sheet.binding.thirdOption.isChecked)

        sheet.binding.firstOption.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Example: the first option answers PRICE on dialog_sorting, and only afterwards does
        // dialog_dismissed arrive.
        assertEquals(listOf(Sorting.PRICE, "dismissed"), answers)
    }
}
