/*
 * Drives the Club login and registration activities as a user would, under Robolectric, each case
 * reaching the login screen from the launcher through the main screen's home tab. A BackendServer
 * is started before each case at the app's host setting and stopped after, so logins and
 * registrations make real HTTP calls to it. Cases type into the binding's fields and click its
 * buttons, then either take the next started activity or wait with awaitMain for the screen to
 * settle before checking the user session.
 */
package clublogin

import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import backend.BackendServer
import backend.startAtHostSetting
import clubmain.clubFromLauncher
import clubmain.clubMain
import clubmain.loginFromHomeTab
import de.draveria.android.login.LoginActivity
import de.draveria.android.presentation.activities.MainActivity
import de.draveria.android.registration.RegistrationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import start.awaitMain
import start.nextStartedActivity

/**
 * The Club login and registration screens, injected by the graph, as a guest's campaign tap opens them in the Club a new
 * user reaches from the launcher, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ClubLoginScreensTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        // Started fresh per case so no session or data from an earlier case carries over.
        server = startAtHostSetting(context)
    }

    @After
    fun stop() = server.stop()

    /** The login screen; its buttons take taps a moment after it shows (they drop taps within a second). */
    private fun loginScreen(): LoginActivity = loginFromHomeTab(clubMain(clubFromLauncher()))

    /**
     * Runs the main looper one second ahead, past the window in which the screens' buttons drop
     * taps.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun `a member logs in on the login screen and reaches the Club main screen`() {
        val screen = loginScreen()
        screen.binding.emailInput.setText("anna.berg@example.com")
        screen.binding.passwordInput.setText("Sofa2024!")

        screen.binding.loginButton.performClick()

        // Login goes through the server, so this wait gets an explicit 20000 where the plain calls
        // pass none.
        val next = nextStartedActivity(20000)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(screen.userSession.isLoggedIn())
        assertEquals("anna.berg@example.com", screen.userSession.user.email)
    }

    @Test
    fun `the login screen's password field asks the keyboard for hidden text`() {
        val screen = loginScreen()
        // What the soft keyboard is told when the field takes the focus.
        val editorInfo = EditorInfo()
        screen.binding.passwordInput.onCreateInputConnection(editorInfo)

        // Masks out flag bits such as no-suggestions, so only the class and variation are
        // compared: a field of TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD or
        // TYPE_TEXT_FLAG_NO_SUGGESTIONS still matches.
        assertEquals(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
            editorInfo.inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
        )
    }

    @Test
    fun `a new member registers from the login screen's register button`() {
        val login = loginScreen()
        login.binding.emailInput.setText("nora.wild@example.com")
        login.binding.registerButton.performClick()
        // The login screen's email is handed on in this intent, which is why the registration
        // screen is built from it rather than from a new one.
        val intent = nextStartedActivity()
        assertEquals(RegistrationActivity::class.java.name, intent.component!!.className)

        // setup runs the full create-to-resume lifecycle; idle then lets the tap guard on its
        // buttons expire.
        val screen = Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get().also { idle() }
        // The email arrives asynchronously from the intent, so the field is polled instead of read
        // at once.
        awaitMain { screen.binding.emailInput.text.toString() == "nora.wild@example.com" }
        screen.binding.passwordInput.setText("Hocker55")
        screen.binding.termsSwitch.isChecked = true
        screen.binding.registerButton.performClick()

        assertEquals(MainActivity::class.java.name, nextStartedActivity(20000).component!!.className)
        assertEquals("nora.wild@example.com", screen.userSession.user.email)
    }

    @Test
    fun `a wrong password keeps the member on the login screen`() {
        val screen = loginScreen()
        screen.binding.emailInput.setText("anna.berg@example.com")
        screen.binding.passwordInput.setText("Sofa2025!")

        screen.binding.loginButton.performClick()

        // A hidden progress bar together with a re-enabled button marks the failed request as
        // finished; only then is it meaningful that no session exists and no activity was started.
        awaitMain(20000) { screen.binding.loginProgressBar.visibility == View.GONE && screen.binding.loginButton.isEnabled }
        assertFalse(screen.userSession.isLoggedIn())
        // Null here means the screen started nothing, so the member stayed on the login screen.
        assertEquals(null, shadowOf(context).nextStartedActivity)
    }

    @Test
    fun `a malformed email is flagged on the login screen`() {
        val screen = loginScreen()
        screen.binding.emailInput.setText("anna.berg@")
        screen.binding.passwordInput.setText("Sofa2024!")

        screen.binding.loginButton.performClick()

        // The error is set on the TextInputLayout wrapping the field, not on the EditText.
        awaitMain { screen.binding.emailLayout.error != null }
        assertFalse(screen.userSession.isLoggedIn())
    }

    @Test
    fun `registration without the accepted terms flags the toggle`() {
        val login = loginScreen()
        login.binding.registerButton.performClick()
        // No email is typed on the login screen first, so the registration fields are filled here
        // instead.
        val screen = Robolectric.buildActivity(RegistrationActivity::class.java, nextStartedActivity()).setup().get().also { idle() }
        screen.binding.emailInput.setText("lena.vogt@example.com")
        screen.binding.passwordInput.setText("Sessel42")

        screen.binding.registerButton.performClick()

        // The switch being left unchecked is the only gap in the form, so its error is the one
        // expected.
        awaitMain { screen.binding.termsSwitch.error != null }
        assertNotNull(screen.binding.termsSwitch.error)
        assertFalse(screen.userSession.isLoggedIn())
    }
}
