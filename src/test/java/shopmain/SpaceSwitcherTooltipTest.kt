/*
 * Checks when TrialEligibilityUseCase decides to show the space switch tooltip. It uses real
 * AppSettings over the app's shared preferences and a clock the test sets through now. shows()
 * runs the use case and takes its single emitted value. recordShown() runs ClearAppSpaceUseCase,
 * after which the settings hold the display timestamp that later checks count from.
 */
package shopmain

import android.preference.PreferenceManager
import app.di.SharedPreferencesProvider
import app.preferences3.AppSettings
import app.preferences3.OldClubDataPersistence
import app.rx.SchedulerProvider
import app.session.CounterSource
import app.space.AppSpaceRepository
import app.space.usecase.ClearAppSpaceUseCase
import app.space.usecase.TrialEligibilityUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain
import time.TimeProvider
import java.util.concurrent.TimeUnit

/** When the Shop main screen shows its tooltip pointing at the Club space switch. */
@RunWith(RobolectricTestRunner::class)
class SpaceSwitcherTooltipTest {

    private val context = RuntimeEnvironment.getApplication()
    private val settings = AppSettings(
        OldClubDataPersistence(
            PreferenceManager.getDefaultSharedPreferences(context),
            SharedPreferencesProvider().getUserSettingsPreferences(context)
        ),
        SharedPreferencesProvider().getSharedAppsPreferences(context)
    )
    private val repository = AppSpaceRepository(settings)
    /**
     * Read by the TimeProvider on each call, so changing it moves the use case's clock between
     * checks.
     */
    private var now = 0L
    private val shouldShow = TrialEligibilityUseCase(
        SchedulerProvider(), CounterSource(settings), repository, object : TimeProvider {
            override fun now() = now
        }
    )

    private fun shows(): Boolean {
        val observer = shouldShow.execute().test()
        // The value may arrive after execute() returns, so the observer is polled until one is
        // there; single() then requires exactly one.
        awaitMain { observer.values().isNotEmpty() }
        return observer.values().single()
    }

    private fun recordShown() {
        val observer = ClearAppSpaceUseCase(SchedulerProvider(), repository).execute().test()
        // assertComplete throws until the observer has completed, so runCatching turns it into a
        // condition that can be polled.
        awaitMain { runCatching { observer.assertComplete() }.isSuccess }
    }

    @Test
    fun `the tooltip shows in the second session, then once more after two weeks, then never`() {
        settings.appSessionsCount = 1
        assertEquals(false, shows())

        settings.appSessionsCount = 2
        assertEquals(true, shows())
        recordShown()

        settings.appSessionsCount = 3
        // Counting from the recorded display timestamp, 13 days gives false and 14 days gives
        // true, so the second showing begins at two full weeks.
        now = settings.spaceSwitcherTooltipDisplayTimestamp + TimeUnit.DAYS.toMillis(13)
        assertEquals(false, shows())
        now = settings.spaceSwitcherTooltipDisplayTimestamp + TimeUnit.DAYS.toMillis(14)
        assertEquals(true, shows())
        recordShown()

        // After the second recordShown, even 30 days past the new timestamp gives false.
        now = settings.spaceSwitcherTooltipDisplayTimestamp + TimeUnit.DAYS.toMillis(30)
        assertEquals(false, shows())
    }
}
