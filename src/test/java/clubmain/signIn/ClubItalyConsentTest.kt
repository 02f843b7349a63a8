/*
 * Runs an Italian registration end to end against a BackendServer started with "it". The path goes
 * through the launcher with Italy chosen, the Club login screen that a campaign tap opens, and the
 * registration form. It then reaches the ItalyPrivacyOverlayActivity that registering starts. The
 * overlay's result is passed back to the registration screen with receiveResult, and only after
 * that does the registration open the Club main screen. The test ends by asking the server whether
 * the newsletter flag was stored for the new address.
 */
package clubmain.signIn

import android.app.Activity
import android.os.Looper
import backend.BackendServer
import backend.newsletterOf
import backend.startAtHostSetting
import clubmain.clubFromLauncher
import clubmain.clubMain
import clubmain.loginFromHomeTab
import de.draveria.android.login.ItalyPrivacyOverlayActivity
import de.draveria.android.presentation.activities.MainActivity
import de.draveria.android.registration.RegistrationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.awaitMain
import start.nextStartedActivity
import java.time.Duration

/** The Italian consent step of the Club registration, with the stand-in as the Italian shop. */
@RunWith(RobolectricTestRunner::class)
class ClubItalyConsentTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(context, "it")
    }

    @After
    fun stop() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun `an Italian member registering confirms the consent step and the registration carries it`() {
        // Italy chosen at the launcher: the country selection saves the shop's Club configuration, which asks for the
        // step; the registration starts on the login screen that a guest's campaign tap opens.
        val login = loginFromHomeTab(clubMain(clubFromLauncher("Italy")))
        login.binding.emailInput.setText("giulia.rossi@example.com")
        login.binding.registerButton.performClick()
        // The form is built from the intent the register button started; the wait below covers the
        // moment it takes to show the email carried over from the login screen.
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java, nextStartedActivity()).setup().get().also { idle() }
        awaitMain { registration.binding.emailInput.text.toString() == "giulia.rossi@example.com" }
        registration.binding.passwordInput.setText("Divano77")
        registration.binding.termsSwitch.isChecked = true

        registration.binding.registerButton.performClick()
        // Registering here starts the consent step rather than the main screen; the main screen
        // follows only once the step's result comes back.
        val step = nextStartedActivity()
        assertEquals(ItalyPrivacyOverlayActivity::class.java.name, step.component!!.className)
        val overlay = Robolectric.buildActivity(ItalyPrivacyOverlayActivity::class.java, step).setup().get()
        // Choosing the first option and saving must end the overlay with RESULT_OK, which is
        // checked before the result is passed on.
        overlay.binding.item1RadioButton.performClick()
        overlay.binding.saveButton.performClick()
        val result = shadowOf(overlay)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Hands the overlay's code and data to the registration screen, as if the overlay had
        // returned to it; without this the registration never finishes.
        shadowOf(registration).receiveResult(step, result.resultCode, result.resultIntent)

        assertEquals(MainActivity::class.java.name, nextStartedActivity(20000).component!!.className)
        // newsletterOf reads what the server stored for the address; true shows that the option
        // chosen in the overlay went out with the registration.
        assertTrue(server.newsletterOf("giulia.rossi@example.com"))
    }
}
