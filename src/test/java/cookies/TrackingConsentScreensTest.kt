/*
 * Each test starts the backend server and reaches the banner or the data-tracking screen through
 * the shared helpers. It clicks a control there, then polls savedChoice until the stored tracking
 * flag reads true. savedChoice builds a new AppSettings over the same preferences on every call,
 * so each poll reads through a fresh instance.
 */
package cookies

import android.preference.PreferenceManager
import app.di.SharedPreferencesProvider
import app.preferences3.AppSettings
import app.preferences3.OldClubDataPersistence
import app.ui.util.StringResources
import backend.BackendServer
import backend.startAtHostSetting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain

/** The cookie banner and the data-tracking settings save the user's tracking choice. */
@RunWith(RobolectricTestRunner::class)
class TrackingConsentScreensTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(context)
    }

    @After
    fun stop() = server.stop()

    /** The choice as the app reads it back from its stored settings. */
    private fun savedChoice() = AppSettings(
        OldClubDataPersistence(
            PreferenceManager.getDefaultSharedPreferences(context),
            SharedPreferencesProvider().getUserSettingsPreferences(context)
        ),
        SharedPreferencesProvider().getSharedAppsPreferences(context)
    ).fenlaVelPreference

    @Test
    fun `switching data tracking on in the settings saves the choice`() {
        val activity = dataTrackingFromCookieBanner()
        // The click comes only after the toggle shows unchecked, so the click is the step that
        // switches it on.
        awaitMain { !activity.binding.toggle.isChecked }

        activity.binding.toggle.performClick()

        awaitMain { savedChoice() }
        assertEquals(true, activity.binding.toggle.isChecked)
    }

    @Test
    fun `accept all in the data tracking settings saves the choice`() {
        val activity = dataTrackingFromCookieBanner()
        awaitMain { !activity.binding.toggle.isChecked }
        val acceptAll = activity.getString(StringResources.cookies_tracking_cookie_accept_all_button)

        // single fails if neither button or both buttons carry the accept-all text, so this works
        // whichever of the two shows it.
        listOf(activity.binding.ctaPrimary, activity.binding.ctaSecondary)
            .single { it.text.toString() == acceptAll }
            .performClick()

        // Waits both for the saved flag and for the screen to finish after accepting.
        awaitMain { savedChoice() && activity.isFinishing }
        assertTrue(savedChoice())
    }

    @Test
    fun `accepting on the cookie banner saves the choice and closes the banner`() {
        val banner = cookieBannerOnShopMain()
        // Taken before the click, because requireActivity throws once the banner is detached.
        val host = banner.requireActivity()

        banner.binding.actionButton.performClick()

        // The banner counts as closed once its tag is gone from the host's fragment manager.
        awaitMain { savedChoice() && host.supportFragmentManager.findFragmentByTag("CookieConsentBottomSheetFragment") == null }
        assertNull(host.supportFragmentManager.findFragmentByTag("CookieConsentBottomSheetFragment"))
    }
}
