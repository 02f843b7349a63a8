/*
 * Starts OnboardingActivity with a data string and reads the onboarding pages from its
 * OnboardingViewModel, created by the activity's own factory. The state is read right after setup,
 * with no looper run, so the pages must be parsed by then.
 */
package start

import androidx.lifecycle.ViewModelProvider
import app.onboarding.Onboarding
import de.draveria.android.oneapplication.features.onboarding.OnboardingActivity
import onboarding.OnboardingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private fun open(data: String?): OnboardingViewModel {
        val intent = OnboardingActivity.createIntent(RuntimeEnvironment.getApplication(), data)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        return ViewModelProvider(activity, activity.viewModelFactory)[OnboardingViewModel::class.java]
    }

    @Test
    fun `onboarding takes its pages from the data it is started with`() {
        // The "steps" array becomes an Onboarding with the same names in the same order.
        val viewModel = open("""{"steps":["welcome","spaces","start"]}""")

        assertEquals(Onboarding(listOf("welcome", "spaces", "start")), viewModel.observeViewState().value?.onboarding)
    }

    @Test
    fun `onboarding without data or with unreadable data has no pages`() {
        // Both a missing data string and a non-JSON one leave onboarding null rather than failing.
        assertNull(open(null).observeViewState().value?.onboarding)
        assertNull(open("not json").observeViewState().value?.onboarding)
    }
}
