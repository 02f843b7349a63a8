/*
 * Checks that a message already dismissed reaches HomeViewModel's state as NoAppStartMessageError,
 * with no message set. The server learns of the dismissal first, a country is chosen, and the view
 * model's states are collected until one of them carries an error.
 */
package appstartmessage

import androidx.lifecycle.ViewModelProvider
import app.core.mvi.unwrapCompositeException
import app.home2.HomeViewModel
import backend.startAtHostSetting
import de.draveria.android.oneapplication.features.onboarding.OnboardingActivity
import de.draveria.shared.domain.base.exceptions.NoAppStartMessageError
import main.mvi.Dismissed
import main.mvi.MainViewState
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain
import start.chooseCountryFromLauncher

/** The rule the Shop main screen's app-start message rests on: no message to show is the expected "none", not a failure. */
@RunWith(RobolectricTestRunner::class)
class AppStartMessageRulesTest {
    @Test
    fun `a message already dismissed comes back as NoAppStartMessageError and none is shown`() {
        val server = startAtHostSetting(RuntimeEnvironment.getApplication())
        try {
            // Dismisses msg-new-app at the server before the app asks for it, so the later request
            // finds none; the response is closed unread.
            OkHttpClient().newCall(Request.Builder()
                .url(server.baseUrl() + "now-api/mobile/v1/content/entries/messages/msg-new-app/dismiss").build()).execute().close()
            chooseCountryFromLauncher("Germany")
            // The view-model factory is the graph's, whichever screen hands it out.
            val screen = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
            val viewModel = ViewModelProvider(screen, screen.viewModelFactory)[HomeViewModel::class.java]
            val states = mutableListOf<MainViewState>()
            // observeForever records every emitted state without needing a lifecycle owner.
            viewModel.observeViewState().observeForever { states += it }

            viewModel.dispatch(Dismissed)
            awaitMain { states.any { it.appStartMessageError != null } }

            val state = states.first { it.appStartMessageError != null }
            // The error is unwrapped from any composite exception before its type is checked.
            assertTrue(state.appStartMessageError!!.unwrapCompositeException() is NoAppStartMessageError)
            assertNull(state.appStartMessage)
        } finally {
            // Stops the server even when an assertion fails, which frees port 443 for the next
            // server.
            server.stop()
        }
    }
}
