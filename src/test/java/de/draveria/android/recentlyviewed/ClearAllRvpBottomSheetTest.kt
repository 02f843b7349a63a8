package de.draveria.android.recentlyviewed

import android.os.Looper
import java.time.Duration
import de.draveria.android.oneapplication.features.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The recently viewed products' clear-all sheet answers its opener: confirming sends the confirmation, and the
 * sheet's closing then sends that it was dismissed.
 */
@RunWith(RobolectricTestRunner::class)
class ClearAllRvpBottomSheetTest {

    @Test
    fun `confirming clear all answers confirmed, then dismissed`() {
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val results = mutableListOf<String?>()
        screen.supportFragmentManager.setFragmentResultListener(ClearAllRvpBottomSheetFragment.REQUEST_KEY, screen) { _, bundle ->
            results += bundle.getString(ClearAllRvpBottomSheetFragment.RESULT_KEY)
        }
        val sheet = ClearAllRvpBottomSheetFragment()
        sheet.show(screen.supportFragmentManager, "clearAll")
        // A second passes before the tap (the buttons drop taps within a second of the device clock's start).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        sheet.bindingOrNull.rvpClearAllConfirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(ClearAllRvpBottomSheetFragment.RESULT_CONFIRMED, ClearAllRvpBottomSheetFragment.RESULT_DISMISSED),
            results
        )
    }
}
