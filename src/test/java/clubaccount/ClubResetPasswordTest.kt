package clubaccount

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import backend.startAtHostSetting
import clubmain.clubFromLauncher
import clubmain.clubMain
import de.draveria.android.login.resetPassword.ResetPasswordViewModel
import de.draveria.domain.identity.reset.ResetPassword
import de.draveria.domain.identity.reset.ResetPasswordViewState
import de.draveria.domain.validation.EmailInvalid
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain

/** The Club's reset-password job through its view model from the program's graph, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ClubResetPasswordTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var viewModel: ResetPasswordViewModel
    private val states = mutableListOf<ResetPasswordViewState>()

    @Before
    fun start() {
        server = startAtHostSetting(context)
        // Any screen of the graph hands out its view-model factory: the Club main screen a new user reaches from the launcher.
        val screen = clubMain(clubFromLauncher())
        viewModel = ViewModelProvider(screen, screen.viewModelFactory)[ResetPasswordViewModel::class.java]
        viewModel.observeViewState().observeForever { states += it }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theResetMailIsSentForAKnownAddress() {
        viewModel.dispatch(ResetPassword("anna.berg@example.com"))

        awaitMain { states.any { it.resetPasswordSucceeded } }
    }

    @Test
    fun aMalformedAddressIsFlaggedWithoutARequest() {
        viewModel.dispatch(ResetPassword("anna.berg@"))

        assertEquals(EmailInvalid, states.last().validation)
        assertFalse(states.last().resetPasswordInProgress)
    }
}
