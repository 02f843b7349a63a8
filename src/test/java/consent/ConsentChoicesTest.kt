/*
 * Builds the app settings over Robolectric's shared preferences and wraps them in the
 * tracking-consent repository. The test then runs the seen use case twice, first with true and
 * then with false. It waits on the main looper for each Rx stream to complete before it reads the
 * stored banner version.
 */
package consent

import android.preference.PreferenceManager
import app.di.SharedPreferencesProvider
import app.preferences3.AppSettings
import app.preferences3.OldClubDataPersistence
import app.rx.SchedulerProvider
import app.tracking.data.TrackingConsentRepository
import app.tracking.usecase.SetSeenUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain

@RunWith(RobolectricTestRunner::class)
class ConsentChoicesTest {

    private val context = RuntimeEnvironment.getApplication()
    private val settings = AppSettings(
        OldClubDataPersistence(
            PreferenceManager.getDefaultSharedPreferences(context),
            SharedPreferencesProvider().getUserSettingsPreferences(context)
        ),
        SharedPreferencesProvider().getSharedAppsPreferences(context)
    )
    private val repository = TrackingConsentRepository(settings)

    /**
     * Turns the AssertionError that assertComplete throws into false, so awaitMain can poll this
     * until the stream has completed.
     */
    private fun isComplete(observer: io.reactivex.rxjava3.observers.TestObserver<*>) =
        runCatching { observer.assertComplete() }.isSuccess

    @Test
    fun `marking the banner seen is kept, unmarking it does not reset it`() {
        val seen = SetSeenUseCase(SchedulerProvider(), repository)
        val first = seen.execute(true).test()
        awaitMain { isComplete(first) }
        // The second execute starts only after the first stream has completed, so the two writes
        // happen in this order.
        val second = seen.execute(false).test()
        awaitMain { isComplete(second) }

        // Read only after both calls, so the expected value must survive the false call.
        assertEquals("1", settings.lastSeenCookieBannerVersion)
    }
}
