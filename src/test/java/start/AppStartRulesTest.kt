/*
 * Checks where the start routes a deeplink, using the AppStartViewModel that the object graph
 * creates. Before each test a BackendServer starts at the host setting. An OnboardingActivity is
 * then built only to reach the graph's AppSettings and view-model factory. route hands a deeplink
 * to the view model and waits for the first NavigationCommand in its events. The tests set up the
 * user's country through the launcher and compare the resulting command. They also check whether
 * the session count was raised.
 */
package start

import androidx.lifecycle.ViewModelProvider
import app.navigation5.NavigationCommand
import app.preferences3.AppSettings
import appstart.AppStartViewModel
import backend.BackendServer
import backend.startAtHostSetting
import de.draveria.android.oneapplication.features.onboarding.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start's route decision (AppStartViewModel as the program's object graph creates it). */
@RunWith(RobolectricTestRunner::class)
class AppStartRulesTest {
    private lateinit var backend: BackendServer
    private lateinit var settings: AppSettings
    private lateinit var viewModel: AppStartViewModel

    @Before
    fun start() {
        // The Club network module builds its base URL from the bare host setting, so the stand-in answers on 443.
        backend = startAtHostSetting(RuntimeEnvironment.getApplication())
        // Any screen of the graph hands out its view-model factory; the splash's is the same.
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // The tests read appSessionsCount from these settings to see whether the start counted a
        // session.
        settings = screen.sharedAppsDataPersistence
        viewModel = ViewModelProvider(screen, screen.viewModelFactory)[AppStartViewModel::class.java]
    }

    @After
    fun stop() {
        backend.stop()
    }

    private fun route(deeplink: String): NavigationCommand {
        // An empty observer keeps events observed during the call. route is meant for one call per
        // test, since each call adds another observer.
        viewModel.events.observeForever { }
        viewModel.onDeeplink(deeplink, "ref")
        // Waits for any non-null command, and the line below returns that first one.
        awaitMain { viewModel.events.value != null }
        return viewModel.events.value!!
    }

    @Test
    fun `without a language the start goes back to the country selection and counts the session`() {
        // With no country chosen yet, one start gives NavigateBack and leaves the count at exactly
        // one session.
        assertEquals(NavigationCommand.NavigateBack, route("https://127.0.0.1/de/sofa"))
        assertEquals(1L, settings.appSessionsCount)
    }

    @Test
    fun `a deeplink in the chosen language to the club's pages opens the club`() {
        chooseCountryFromLauncher("Germany")
        val link = "https://127.0.0.1/de/campaigns"

        assertEquals(NavigationCommand.NavigateToClub(link, "ref"), route(link))
    }

    @Test
    fun `Portuguese goes to Dragonfly with the deeplink, without configuration or session count`() {
        chooseCountryFromLauncher("Portugal")
        // Read after choosing the country and before routing, so the check below shows that
        // routing itself leaves the count unchanged.
        val sessions = settings.appSessionsCount

        assertEquals(NavigationCommand.NavigateToDragonfly("https://127.0.0.1/pt/sofa", "ref"), route("https://127.0.0.1/pt/sofa"))
        assertEquals(sessions, settings.appSessionsCount)
    }
}
