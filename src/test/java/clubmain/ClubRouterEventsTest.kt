package clubmain

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import backend.BackendServer
import backend.startAtHostSetting
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.login.LoginActivity
import de.draveria.android.presentation.activities.MainActivity
import de.draveria.shared.view.web.checkout.CheckoutOverlayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import start.nextStartedActivity
import com.callaria.android.main.MainActivity as ShopMainActivity

/** The Club router's events that leave the Club main screen: the Shop, outside apps, and the event waiting for a login. */
@RunWith(RobolectricTestRunner::class)
class ClubRouterEventsTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(context)
    }

    @After
    fun stop() = server.stop()

    /**
     * The Club main screen that [intent] opens: by default a guest's, from the launcher (who answered the cookie banner:
     * the router sends anyone else to the home tab first).
     */
    private fun mainScreen(intent: Intent = clubFromLauncher()): MainActivity = clubMain(intent)

    /** The router as the tabs and overlays take it: from the application's store, made by the graph's factory. */
    private fun MainActivity.router() = ViewModelProvider(context as ViewModelStoreOwner, viewModelFactory)[RouterViewModel::class.java]

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun `a Shop link the router is given switches to the Shop main screen with it`() {
        mainScreen().router().openDeeplink("https://127.0.0.1/m/interiorservice")

        val shop = nextStartedActivity()
        assertEquals(ShopMainActivity::class.java.name, shop.component!!.className)
        assertEquals("https://127.0.0.1/m/interiorservice", shop.getStringExtra("deeplink_uri"))
        assertTrue(shop.getBooleanExtra("coming_from_club_extra", false))
    }

    @Test
    fun `an outside link is handed to the app of the system that takes it`() {
        val link = "https://example.org/lookbook"
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" } })

        mainScreen().router().routeUrlWithArgs(link)

        val outside = nextStartedActivity()
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals(link, outside.dataString)
    }

    @Test
    fun `an event that waited for the login is sent again only after a successful login`() {
        val club = clubFromLauncher()
        mainScreen(club).router().navigateToCheckout("https://127.0.0.1/checkout/app")
        val login = nextStartedActivity()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // A main screen not opened by a login does not send it.
        mainScreen(club)
        idle(2)
        assertNull(shadowOf(context).nextStartedActivity)

        val screen = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get().also { idle(1) }
        screen.binding.emailInput.setText("anna.berg@example.com")
        screen.binding.passwordInput.setText("Sofa2024!")
        screen.binding.loginButton.performClick()
        mainScreen(nextStartedActivity(20000))

        val checkout = nextStartedActivity(10000)
        assertEquals(CheckoutOverlayActivity::class.java.name, checkout.component!!.className)
        assertEquals("https://127.0.0.1/checkout/app", checkout.getStringExtra("deeplink_uri"))
    }
}
