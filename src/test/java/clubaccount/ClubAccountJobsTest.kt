package clubaccount

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import backend.startAtHostSetting
import clubmain.clubFromLauncher
import clubmain.clubMain
import de.draveria.android.doi.DoubleOptInViewModel
import de.draveria.android.login.LoginViewModel
import de.draveria.android.registration.RegistrationViewModel
import de.draveria.domain.doi.DoubleOptInViewState
import de.draveria.domain.doi.ResendEmail
import de.draveria.domain.login.Login
import de.draveria.domain.login.LoginViewState
import de.draveria.domain.registration.Register
import de.draveria.domain.registration.RegistrationViewState
import de.draveria.domain.validation.EmailInvalid
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain

/**
 * The Club's login, registration and double opt-in jobs through their view models from the program's graph, against the
 * stand-in; then the checks the view models make before a request.
 */
@RunWith(RobolectricTestRunner::class)
class ClubAccountJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var viewModels: ViewModelProvider

    @Before
    fun start() {
        server = startAtHostSetting(context)
        // Any screen of the graph hands out its view-model factory: the Club main screen a new user reaches from the launcher.
        val screen = clubMain(clubFromLauncher())
        viewModels = ViewModelProvider(screen, screen.viewModelFactory)
    }

    @After
    fun stop() = server.stop()

    private fun <T : ViewModel> get(type: Class<T>): T = viewModels[type]

    @Test
    fun aMemberLogsIn() {
        val states = mutableListOf<LoginViewState>()
        get(LoginViewModel::class.java).apply { observeViewState().observeForever { states += it } }
            .dispatch(Login("anna.berg@example.com", "Sofa2024!"))

        awaitMain(20000) { states.any { it.loginSucceeded } }
        assertEquals("anna.berg@example.com", states.last { it.loginSucceeded }.user?.email)
    }

    @Test
    fun aNewMemberRegisters() {
        val states = mutableListOf<RegistrationViewState>()
        get(RegistrationViewModel::class.java).apply { observeViewState().observeForever { states += it } }
            .dispatch(Register(true, "mia.roth@example.com", "Kissen99"))

        awaitMain(20000) { states.any { it.user != null } }
        assertEquals("mia.roth@example.com", states.last().user?.email)
    }

    @Test
    fun aNewMemberGetsTheConfirmationMailAgain() {
        val registered = mutableListOf<RegistrationViewState>()
        get(RegistrationViewModel::class.java).apply { observeViewState().observeForever { registered += it } }
            .dispatch(Register(true, "paul.lenz@example.com", "Teppich7"))
        awaitMain(20000) { registered.any { it.user != null } }

        val states = mutableListOf<DoubleOptInViewState>()
        get(DoubleOptInViewModel::class.java).apply { observeViewState().observeForever { states += it } }
            .dispatch(ResendEmail)

        awaitMain(20000) { states.any { it.resendEmailSucceeded } }
    }

    @Test
    fun aMalformedLoginIsFlaggedWithoutARequest() {
        val states = mutableListOf<LoginViewState>()
        get(LoginViewModel::class.java).apply { observeViewState().observeForever { states += it } }
            .dispatch(Login("anna.berg@", "Sofa"))

        assertEquals(EmailInvalid, states.last().emailValidation)
        assertFalse(states.last().loginInProgress)
    }

    @Test
    fun registrationWaitsForTheAcceptedTerms() {
        val states = mutableListOf<RegistrationViewState>()
        get(RegistrationViewModel::class.java).apply { observeViewState().observeForever { states += it } }
            .dispatch(Register(false, "lena.vogt@example.com", "Sessel42"))

        assertTrue(states.last().toggleError)
        assertFalse(states.last().loading)
    }
}
