package cookies

import android.os.Looper
import android.preference.PreferenceManager
import app.di.SharedPreferencesProvider
import app.preferences3.AppSettings
import app.preferences3.OldClubDataPersistence
import de.draveria.shared.view.cookies.CookieConsentBottomSheetFragment
import de.draveria.shared.view.cookies.CookieDetailsActivity
import de.draveria.shared.view.cookies.FenlaVelActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.awaitMain
import java.time.Duration

/** The cookie banner and the data-tracking settings save the user's tracking choice. */
@RunWith(RobolectricTestRunner::class)
class TrackingConsentScreensTest {

    private val context = RuntimeEnvironment.getApplication()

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
        val activity = Robolectric.buildActivity(FenlaVelActivity::class.java).setup().get()
        awaitMain { !activity.binding.toggle.isChecked }

        activity.binding.toggle.performClick()

        awaitMain { savedChoice() }
        assertEquals(true, activity.binding.toggle.isChecked)
    }

    @Test
    fun `accepting on the cookie banner saves the choice and closes the banner`() {
        // The Shop main screen shows the banner; here a screen of the same graph hosts it.
        val host = Robolectric.buildActivity(CookieDetailsActivity::class.java).setup().get()
        CookieConsentBottomSheetFragment().show(host.supportFragmentManager, "CookieConsentBottomSheetFragment")
        shadowOf(Looper.getMainLooper()).idle()
        val banner = host.supportFragmentManager.findFragmentByTag("CookieConsentBottomSheetFragment")
            as CookieConsentBottomSheetFragment

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))  // a tap comes after the banner shows
        banner.binding.actionButton.performClick()

        awaitMain { savedChoice() && host.supportFragmentManager.findFragmentByTag("CookieConsentBottomSheetFragment") == null }
        assertNull(host.supportFragmentManager.findFragmentByTag("CookieConsentBottomSheetFragment"))
    }
}
