package deeplink

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import backend.startAtHostSetting
import clubmain.clubFromLauncher
import clubmain.clubMain
import clubmain.clubMemberFromLauncher
import clubmain.clubRegisteredFromLauncher
import clubmain.signInFromLauncher
import de.draveria.shared.view.web.SharedWebOverlayActivity
import de.draveria.shared.domain.user.User
import de.draveria.android.R
import de.draveria.android.campaign.cdp.CampaignDetailsFragment
import de.draveria.android.oneapplication.features.splash.SplashActivity
import de.draveria.android.presentation.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.awaitMain
import start.nextStartedActivity
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import com.callaria.android.main.MainActivity as ShopMainActivity

/**
 * A Club link opened from outside: the launcher takes it (as Android hands it a VIEW intent) and the Club opens its screen;
 * a newsletter link the Club main screen is handed is first resolved at the newsletter's redirect (the stand-in's).
 */
@RunWith(RobolectricTestRunner::class)
class ClubDeeplinkTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(context)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun `a member's cart link opens the Club main screen on its cart tab`() {
        // A member: Germany chosen at the launcher, the Club switched to, signed in on its login screen.
        signInFromLauncher()

        // A link on a Club host is the start's (its manifest entry); here the stand-in's host stands in for it.
        val outside = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop-de.example/de/cart/")).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(SplashActivity::class.java.name, context.packageManager.resolveActivity(outside, 0)!!.activityInfo.name)
        opensCartTab(Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/de/cart/")))
    }

    @Test
    fun `a push opened with a link opens the link's screen`() {
        // A member: Germany chosen at the launcher, the Club switched to, signed in on its login screen.
        signInFromLauncher()

        // Braze's push-opened broadcast reaches the manifest's BrazeBroadcastReceiver, which starts the launcher.
        context.sendBroadcast(Intent("com.braze.push.intent.NOTIFICATION_OPENED").setPackage(context.packageName)
            .putExtra("uri", "https://127.0.0.1/de/cart/"))
        val start = nextStartedActivity()
        assertEquals(SplashActivity::class.java.name, start.component!!.className)
        opensCartTab(start)
    }

    private fun opensCartTab(start: Intent) {
        val tabs = startedMainScreen(start).navController
        awaitMain(10000) { tabs.currentDestination?.id == R.id.cartDestination }
    }

    /** The tab host of the Club main screen that the launcher opens with [start]. */
    private fun startedMainScreen(start: Intent): NavHostFragment {
        Robolectric.buildActivity(SplashActivity::class.java, start).setup()
        val next = nextStartedActivity(20000)
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        return main.supportFragmentManager.findFragmentById(R.id.club_main_container) as NavHostFragment
    }

    @Test
    @Config(qualifiers = "w411dp-h2400dp")  // a screen tall enough for the details' header and the first products
    fun `a shared campaign's link opens the campaign's details with its products`() {
        // A member: Germany chosen at the launcher, the Club switched to, signed in on its login screen.
        signInFromLauncher()

        // The link that the campaign details' Share hands on (ClubCampaignDetailsTest), opened from outside.
        val tabs = startedMainScreen(Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/de/c-light-days/")))
        val grid = { (tabs.childFragmentManager.primaryNavigationFragment as? CampaignDetailsFragment)?.takeIf { it.view != null }?.binding?.recyclerView }
        awaitMain(10000) { grid()?.let { g -> (0 until g.childCount).any { g.getChildAt(it).findViewById<TextView>(R.id.product_name)?.text == "Pendant lamp Nube" } } == true }
    }

    @Test
    fun `a Club link for another country's language is not opened as is, the start opens the Shop without it`() {
        clubFromLauncher()
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/fr/cart/"))).setup()
        val next = nextStartedActivity(20000)
        assertEquals(ShopMainActivity::class.java.name, next.component!!.className)
        assertNull(next.getStringExtra("deeplink_uri"))
    }

    @Test
    fun `the confirmation mail's link confirms a new member's address`() {
        // A new member registers in the Club; the stand-in prints the confirmation mail.
        val out = System.out
        val printed = ByteArrayOutputStream()
        System.setOut(PrintStream(printed, true))
        try {
            clubRegisteredFromLauncher("tom.weber@example.com", "Hocker55")
        } finally {
            System.setOut(out)
        }
        val link = Regex("tom.weber@example.com: confirm your account: (\\S+)").find(printed.toString())!!.groupValues[1]

        val main = startedMainScreen(Intent(Intent.ACTION_VIEW, Uri.parse(link))).requireActivity() as MainActivity
        awaitMain(10000) { main.userSession.user.blockAppOverlay != User.BlockingOverlayType.DOUBLE_OPT_IN }
    }

    /** The Club main screen of a member from the launcher, handed [link] as the start and the other spaces hand it one. */
    private fun mainScreenWith(link: String): MainActivity {
        clubMemberFromLauncher()
        return clubMain(MainActivity.createIntent(context, deeplink = link))
    }

    @Test
    fun `a newsletter link is resolved at its redirect and opens its target, the upcoming campaigns tab`() {
        val main = mainScreenWith("https://127.0.0.1/n.homestore/de/coming-soon")
        val tabs = (main.supportFragmentManager.findFragmentById(R.id.club_main_container) as NavHostFragment).navController
        awaitMain(10000) { tabs.currentDestination?.id == R.id.welmeLinFragment }
    }

    @Test
    fun `a newsletter link whose redirect fails opens as the mobile website`() {
        mainScreenWith("https://127.0.0.1/n.homestore/de/no-such-mailing")
        val web = nextStartedActivity(10000)
        assertEquals(SharedWebOverlayActivity::class.java.name, web.component!!.className)
        assertEquals("https://127.0.0.1/n.homestore/de/no-such-mailing", web.getStringExtra("deeplink_uri"))
    }
}
