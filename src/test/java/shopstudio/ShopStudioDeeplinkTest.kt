package shopstudio

import start.chooseCountryFromLauncher
import backend.startAtHostSetting
import android.os.Looper
import android.webkit.WebView
import backend.BackendServer
import com.callaria.android.main.MainActivity
import com.callaria.android.main.interiorservice.DraveriaStudioFragment
import de.draveria.shared.view.cookies.CookieConsentBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shopproduct.fragmentsOf
import shopproduct.viewsOf
import start.awaitMain
import java.time.Duration

/**
 * The Shop's interior-design studio, opened by a shop link to it (the router takes links on the
 * shop's own hosts, whose names it checks; this one is not resolved over the network, since the
 * stand-in's web base is another host).
 */
@RunWith(RobolectricTestRunner::class)
class ShopStudioDeeplinkTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(RuntimeEnvironment.getApplication())
        chooseCountryFromLauncher("Germany")  // a new user who chose Germany from the launcher
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `a shop link to the studio opens the studio screen with the linked page`() {
        val link = "https://www.draveria.de/m/interiorservice/"
        val intent = MainActivity.createIntent(RuntimeEnvironment.getApplication(), deeplink = link)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // A new user answers the cookie banner first; the link is followed after that.
        fun banner() = activity.supportFragmentManager.findFragmentByTag("CookieConsentBottomSheetFragment") as CookieConsentBottomSheetFragment?
        awaitMain { banner()?.view != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))  // a tap comes after the banner shows
        banner()!!.binding.actionButton.performClick()

        fun studio() = fragmentsOf(activity.supportFragmentManager).filterIsInstance<DraveriaStudioFragment>().lastOrNull()
        awaitMain { studio()?.view?.let { viewsOf(it, WebView::class.java).isNotEmpty() } == true }
        val page = viewsOf(studio()!!.requireView(), WebView::class.java).single()
        awaitMain { shadowOf(page).lastLoadedUrl != null }
        assertEquals(link, shadowOf(page).lastLoadedUrl.substringBefore("?"))
    }
}
