package clubmain

import android.os.Looper
import backend.BackendServer
import backend.appSettingsOf
import backend.startAtHostSetting
import de.draveria.android.presentation.activities.MainActivity
import de.draveria.shared.view.cookies.CookieConsentBottomSheetFragment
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
import java.time.Duration
import start.awaitMain

/** A new user's cookie banner on the Club main screen, which holds the drawer menu back until it is answered. */
@RunWith(RobolectricTestRunner::class)
class ClubCookieBannerTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(context)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun `accepting the banner stores the choice and the menu appears`() {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(context)).setup().get()
        val banner = { main.supportFragmentManager.findFragmentByTag("CookieConsentBottomSheetFragment") as CookieConsentBottomSheetFragment? }
        awaitMain { banner() != null }
        assertEquals(0, main.navigationView!!.menu.size())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))  // a tap comes after the banner shows
        banner()!!.binding.actionButton.performClick()

        awaitMain(10000) { main.navigationView!!.menu.size() > 0 }
        assertTrue(appSettingsOf(context).fenlaVelPreference)
    }
}
