/*
 * Drives the Club main screen's navigation drawer under Robolectric against a backend server that
 * is started before and stopped after every test. Each test opens the screen through clubMain (via
 * mainScreen) and waits for the drawer to fill. Most tests then tap one entry by its title through
 * the MenuBuilder and check what follows: the activity started next, the fragment shown, or the
 * session, settings and server state. entries flattens the menu and its submenus, so drawer and
 * tap both see nested entries. Tests that need another country stop the current server and assign
 * one for that country before the screen opens.
 */
package clubmain

import analytics.club.AnalyticsTracker
import analytics.club.ShopScreen
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import app.deeplink2.DeeplinkActivity
import backend.BackendServer
import backend.appSettingsOf
import backend.startAtHostSetting
import de.draveria.android.R
import de.draveria.android.domain.web.DraveriaSharingInterface
import de.draveria.android.presentation.activities.MainActivity
import de.draveria.android.presentation.activities.PushNotificationSettingsActivity
import de.draveria.android.presentation.fragments.ReferralFragment
import de.draveria.shared.view.cookies.FenlaVelActivity
import de.draveria.shared.view.web.SharedWebOverlayActivity
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTelephony
import shopproduct.viewsOf
import start.awaitMain
import start.nextStartedActivity

/** The Club main screen's drawer menu (its MenuStore from the graph), with the host setting at the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ClubDrawerMenuTest {
    /**
     * The Robolectric application, used for the server setup, the stored app settings and the
     * package manager's shadow.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Assigned in start and reassigned by tests that need another country; stop closes whichever
     * server the field holds at the end.
     */
    private lateinit var server: BackendServer

    @Before
    fun start() {
        // A fresh server for each test, so server-side changes such as a logout never reach the
        // next test.
        server = startAtHostSetting(context)
    }

    @After
    fun stop() {
        // Closes the server the field holds now, which is the swapped-in one if a test replaced
        // it.
        server.stop()
    }

    /** The main screen of the Club that [start] opens: a guest's from the launcher (the cookie banner answered on the Shop's), unless given. */
    private fun mainScreen(start: Intent = clubFromLauncher()): MainActivity = clubMain(start)

    /** The Club of a French user: the stand-in as the French shop, France chosen at the launcher. */
    private fun frenchMainScreen(): MainActivity {
        // Stopped before the field is overwritten, since stop only reaches the server the field
        // still holds.
        server.stop()
        server = startAtHostSetting(context, "fr")
        // France is chosen at the launcher to match the country the new server was started with.
        return mainScreen(clubFromLauncher("France"))
    }

    /**
     * Depth-first: each item comes first, followed by its submenu's items, recursively. For
     * example, a menu [A, B] where B has the submenu [C] gives [A, B, C]. An empty menu gives an
     * empty list.
     */
    private fun entries(menu: Menu): List<MenuItem> =
        (0 until menu.size()).map(menu::getItem).flatMap { listOf(it) + (it.subMenu?.let(::entries) ?: emptyList()) }

    /**
     * The !! fails the test if the activity has no navigation view yet.
     */
    private fun MainActivity.drawer(): List<MenuItem> = entries(navigationView!!.menu)

    /**
     * Runs the item's action as a user tap would. single fails the test when no entry, or more
     * than one entry (submenu entries included), has that title.
     */
    private fun MainActivity.tap(title: String) {
        (navigationView!!.menu as MenuBuilder).performItemAction(drawer().single { it.title == title }, 0)
    }

    /**
     * Fetches a page from the server over a separate HTTP client, outside the app, to read
     * server-side state; the path is appended to baseUrl as given.
     */
    private fun standInPage(path: String): String =
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path).build()).execute().use { it.body!!.string() }

    @Test
    fun `the drawer lists the Club menu, with help instead of customer care as the help center is on`() {
        // The German shop's Club configuration turns the help center on.
        val activity = mainScreen()
        // The drawer fills some time after the screen opens, so every test waits for items before
        // it reads or taps.
        awaitMain { activity.drawer().isNotEmpty() }

        val titles = activity.drawer().map { it.title.toString() }
        // Only the first three titles have a fixed order; the others are checked by membership, so
        // adding or moving later entries keeps the test passing.
        assertEquals(listOf("Orders", "Coupons", "Account settings"), titles.take(3))
        assertTrue(titles.containsAll(listOf("Newsletter", "Legal", "Terms and conditions")))
        // With the help center on, Help is shown and Customer care is left out; the next assertion
        // checks the second half.
        assertTrue("Help" in titles)
        assertFalse("Customer care" in titles)
    }

    @Test
    fun `an account entry opens its page on the Club host in the web overlay, which tracks the loaded page as an overlay page view`() {
        val activity = mainScreen()
        awaitMain { activity.drawer().isNotEmpty() }

        activity.tap("Orders")

        // The intent the tap started; the overlay receives its URL and title as extras.
        val page = nextStartedActivity()
        assertEquals(SharedWebOverlayActivity::class.java.name, page.component!!.className)
        // The order path on the host the host setting points at.
        assertEquals("https://127.0.0.1/customer/order", page.getStringExtra("deeplink_uri"))
        assertEquals("My orders", page.getStringExtra("overlay_title"))
        // Built from that same intent, so the overlay opens with the URL and title checked above.
        val overlay = Robolectric.buildActivity(SharedWebOverlayActivity::class.java, page).setup().get()
        val tracked = mutableListOf<Any>()
        // A dynamic proxy stands in for the tracker: it records the single argument of every track
        // call and ignores every other method.
        overlay.segmentAnalytics = Proxy.newProxyInstance(AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, args ->
            if (method.name == "track") tracked += args!!.single(); null
        } as AnalyticsTracker

        // The web view tells its client that the page finished, as it does once the page has loaded.
        val webView = viewsOf(overlay.window.decorView, WebView::class.java).single()
        // The client the overlay installed on its web view is called with the URL that should end
        // up in the tracked event.
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://127.0.0.1/customer/order")

        // Exactly one event, an overlay page view that carries the finished URL.
        assertEquals(listOf(ShopScreen.UrlScreen.WebViewOverlay("https://127.0.0.1/customer/order")), tracked)
    }

    @Test
    fun `refer a friend opens invite friends in the tab host, which shows the member's code and whose share hands the invitation link on`() {
        // A member's start, since the referral page shows the signed-in member's own code.
        val activity = mainScreen(clubMemberFromLauncher())
        awaitMain { activity.drawer().isNotEmpty() }

        activity.tap("Refer a friend")

        // The child fragment manager of the fragment in the Club container; its primary navigation
        // fragment is the tab currently shown.
        val host = activity.supportFragmentManager.findFragmentById(R.id.club_main_container)!!.childFragmentManager
        // The referral screen replaces the current tab only after the tap has been handled, so the
        // test waits for it.
        awaitMain(10000) { host.primaryNavigationFragment is ReferralFragment }
        // Drains pending main-looper work, so the fragment's view exists and its web view has been
        // told what to load.
        shadowOf(Looper.getMainLooper()).idle()
        val webView = host.primaryNavigationFragment!!.requireView().findViewById<WebView>(R.id.webView)
        // The page the web view loads, on the host setting's host; Robolectric's web view draws none, so it is read here.
        val url = shadowOf(webView).lastLoadedUrl
        // The URL is passed as the assertion message, so a failure shows what was actually loaded.
        assertTrue(url, url.startsWith("https://127.0.0.1/customer/invitation/create/?device="))
        // The same URL fetched directly; its HTML holds the member's code and the inline share
        // call.
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue(page, page.contains("<p id=\"code\">ANNA001</p>"))

        // Its share button calls the bridge the fragment added with the page's options (the share sheet names the
        // device's SMS app).
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.mms")
        // Takes the argument string of the page's onShareWithOptions call, then reverses its
        // escaping: the HTML apostrophe entity, escaped quotes, then escaped backslashes.
        val options = Regex("onShareWithOptions\\(\"(.*)\"\\)'").find(page)!!.groupValues[1]
            .replace("&#39;", "'").replace("\\\"", "\"").replace("\\\\", "\\")
        (shadowOf(webView).getJavascriptInterface("DraveriaSharingInterface") as DraveriaSharingInterface).onShareWithOptions(options)
        // The share goes out as a chooser; the text sits in the wrapped intent's EXTRA_TEXT.
        val chooser = nextStartedActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        // The invitation link carries the explicit port 443, unlike the page URLs checked above.
        assertEquals("Join me with my code ANNA001: https://127.0.0.1:443/customer/invitation/accept?code=ANNA001", text)
    }

    @Test
    fun `the data tracking entry opens the tracking settings`() {
        val activity = mainScreen()
        awaitMain { activity.drawer().isNotEmpty() }

        // The drawer title of the data tracking entry the test name refers to.
        activity.tap("Fenla vel")

        assertEquals(FenlaVelActivity::class.java.name, nextStartedActivity().component!!.className)
    }

    @Test
    fun `logout signs the user out on the stand-in and in the app`() {
        val activity = mainScreen(clubMemberFromLauncher())
        // Waits for the Logout entry itself, not just any item, since the tap needs exactly that
        // title.
        awaitMain { activity.drawer().any { it.title == "Logout" } }

        activity.tap("Logout")

        // The drawer must have items again and no Logout entry. The isNotEmpty guard keeps a
        // briefly cleared drawer from passing.
        awaitMain(10000) { activity.drawer().isNotEmpty() && activity.drawer().none { it.title == "Logout" } }
        // The sign-out is checked on both sides: the app's session here, and the server's account
        // page next.
        assertFalse(activity.userSession.isLoggedIn())
        assertTrue("Not logged in" in standInPage("customer/account"))
    }

    @Test
    fun `a French user's drawer has neither privacy policy nor imprint, and without the help center mails the customer service with the app's details`() {
        // Registers a mail handler for mailto SENDTO intents, so the mail intent has an app to go
        // to.
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.mail"; name = "Mail" } })
        // The French shop's Club configuration has no help center.
        val activity = frenchMainScreen()
        awaitMain { activity.drawer().isNotEmpty() }
        val titles = activity.drawer().map { it.title.toString() }
        assertTrue("Terms and conditions" in titles)
        // Both pages are absent, while Terms and conditions remains.
        assertFalse("Privacy policy" in titles || "Imprint" in titles)

        activity.tap("Email customer care")

        val mail = nextStartedActivity()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // Exactly one recipient, the string Service email.
        assertEquals(listOf("Service email"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Android App | Customer service email", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The body identifies the user, and a guest's ID reads Guest.
        assertTrue("Customer ID: Guest" in mail.getStringExtra(Intent.EXTRA_TEXT)!!)
    }

    @Test
    fun `a Dutch user's drawer without the help center offers customer care, which only the German-speaking shops leave out`() {
        // The Dutch shop's Club configuration has no help center.
        server.stop()
        // The same server swap as frenchMainScreen, for the Dutch shop.
        server = startAtHostSetting(context, "nl")
        val activity = mainScreen(clubFromLauncher("Netherlands"))
        awaitMain { activity.drawer().isNotEmpty() }

        // Only the entry's presence is checked, the reverse of the first test's check for the
        // German shop.
        assertTrue("Customer care" in activity.drawer().map { it.title.toString() })
    }

    @Test
    fun `the deeplinks debug entry opens the link tester, whose Club path the main screen opens`() {
        val activity = mainScreen(clubMemberFromLauncher())
        awaitMain { activity.drawer().isNotEmpty() }

        activity.tap("Deeplinks debug")

        val intent = nextStartedActivity()
        // The tap starts the deeplink tester activity.
        assertEquals(DeeplinkActivity::class.java.name, intent.component!!.className)
        val tester = Robolectric.buildActivity(DeeplinkActivity::class.java, intent).setup().get()
        // Typing the host makes the tester list paths for it; idling the looper lets the results
        // list update.
        tester.binding.searchInput.setText("https://127.0.0.1")
        shadowOf(Looper.getMainLooper()).idle()
        // Clicks the single row that reads exactly /customer/order/, trailing slash included,
        // which the overlay URL below keeps.
        viewsOf(tester.binding.resultsList, TextView::class.java).single { it.text == "/customer/order/" }.performClick()
        val page = nextStartedActivity()
        assertEquals(SharedWebOverlayActivity::class.java.name, page.component!!.className)
        // The main screen opens the tested link in the same web overlay as the drawer's Orders
        // entry.
        assertEquals("https://127.0.0.1/customer/order/", page.getStringExtra("deeplink_uri"))
    }

    @Test
    fun `the push switch turned off in the push notification settings is saved and read back`() {
        // A new user's push setting is on.
        val activity = mainScreen()
        awaitMain { activity.drawer().isNotEmpty() }

        activity.tap("Push notifications")

        val intent = nextStartedActivity()
        assertEquals(PushNotificationSettingsActivity::class.java.name, intent.component!!.className)
        val settings = Robolectric.buildActivity(PushNotificationSettingsActivity::class.java, intent).setup().get()
        // Waits until the toggle shows the stored, enabled setting before switching it.
        awaitMain { settings.toggle.isChecked }
        settings.toggle.performClick()
        // Reads the stored preference directly rather than the toggle's state.
        awaitMain { !appSettingsOf(context).pushPreference }
        // A second activity built from the same intent reads the setting anew, so its unchecked
        // toggle shows the value was saved, not just held by the first view.
        val again = Robolectric.buildActivity(PushNotificationSettingsActivity::class.java, intent).setup().get()
        awaitMain { !again.toggle.isChecked }
    }
}
