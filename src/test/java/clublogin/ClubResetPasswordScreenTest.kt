package clublogin

import android.os.Looper
import android.view.View
import backend.BackendServer
import backend.startAtHostSetting
import clubmain.clubFromLauncher
import clubmain.clubMain
import clubmain.loginFromHomeTab
import de.draveria.android.login.resetPassword.ResetPasswordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/**
 * The Club reset-password screen, injected by the graph, as the login's help opens it in the Club a new user reaches from
 * the launcher, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ClubResetPasswordScreenTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(context)
    }

    @After
    fun stop() = server.stop()

    /**
     * The screen as the login's help opens it for the typed email (the main screen under the login stopped); its buttons
     * take taps a moment after it shows.
     */
    private fun screen(email: String): ResetPasswordActivity {
        val login = loginFromHomeTab(clubMain(clubFromLauncher()))
        login.binding.emailInput.setText(email)
        login.binding.loginHelpButton.performClick()
        val intent = nextStartedActivity()
        assertEquals(ResetPasswordActivity::class.java.name, intent.component!!.className)
        assertEquals(email, intent.getStringExtra("ww_email_extra"))
        return Robolectric.buildActivity(ResetPasswordActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
    }

    /** The reset button: with the magic link on (as the stand-in's Club configuration has it), the second one under the field. */
    private fun ResetPasswordActivity.send() = magicLinkBinding!!.secondaryButton.performClick()

    @Test
    fun `the reset mail is sent for a known address and the sent page shows it`() {
        val activity = screen("anna.berg@example.com")

        activity.send()

        awaitMain(20000) { activity.binding.viewAnimator.displayedChild == 1 }
        assertEquals(View.VISIBLE, activity.contentResetPasswordSuccessBinding.fourthText.visibility)
    }

    @Test
    fun `with the magic link switched on the screen sends a login link`() {
        // The stand-in's Club configuration switches the magic link on.
        val activity = screen("jonas.keller@example.com")

        activity.magicLinkBinding!!.primaryButton.performClick()

        awaitMain(20000) { activity.binding.viewAnimator.displayedChild == 1 }
        assertEquals(View.VISIBLE, activity.contentResetPasswordSuccessBinding.sixthText.visibility)
    }

    @Test
    fun `a malformed address is flagged without leaving the form`() {
        val activity = screen("anna.berg@")

        activity.send()

        awaitMain { activity.contentResetPasswordBinding.inputLayout.error != null }
        assertNotNull(activity.contentResetPasswordBinding.inputLayout.error)
        assertEquals(0, activity.binding.viewAnimator.displayedChild)
    }

    @Test
    fun `the reset button shows its spinner while the request runs`() {
        val activity = screen("anna.berg@example.com")

        activity.send()

        assertEquals(View.VISIBLE, activity.magicLinkBinding!!.secondaryProgress.visibility)
    }
}
