/*
 * Runs the account tab of MainActivity against a new BackendServer for each test. The tests use a
 * tall screen so the whole menu is laid out, and a recording WebView shadow. Each test taps a menu
 * row by its visible title, then follows the next started activity by building it with Robolectric
 * from the captured intent. It checks either that screen or the sign-in state, read from the
 * server's user endpoint over OkHttp. signIn changes the server's session directly by HTTP, and
 * tests that need a signed-in user call it before the main screen is built.
 */
package shopproduct

import backend.startAtHostSetting
import android.view.View
import androidx.appcompat.widget.Toolbar
import android.webkit.WebView
import android.widget.TextView
import backend.BackendServer
import backend.appSettingsOf
import com.callaria.android.main.MainActivity
import com.callaria.android.menu.MyAccountFragment
import com.callaria.android.notifications.PushNotificationsActivity
import com.callaria.android.web.ShopWebOverlayActivity
import com.callaria.android.web.login.LoginActivity
import de.draveria.shared.web.ShopWebBridgeInterface
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import shopmain.LoadRecordingWebView
import shop.R
import start.awaitMain
import start.nextStartedActivity

/** The Shop account tab as the program's graph creates it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the whole menu is laid out; an overlay's page is reloaded by script after its first load.
@Config(qualifiers = "h2000dp", shadows = [LoadRecordingWebView::class])
class ShopAccountTabTest {
    /**
     * Set in start and stopped in stop; the OkHttp helpers read its baseUrl.
     */
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Reads the first MyAccountFragment in the fragment tree and the text of its shown TextViews.
     * The result is empty while the fragment or its view is missing, so it can be polled.
     */
    private fun shownOnAccountTab(activity: MainActivity): List<String> =
        fragmentsOf(activity.supportFragmentManager).filterIsInstance<MyAccountFragment>().firstOrNull()?.view
            ?.let { viewsOf(it, TextView::class.java).filter { text -> text.isShown }.map { text -> text.text.toString() } }.orEmpty()

    /**
     * Posts JSON credentials to the login endpoint and closes the response without reading it, so
     * the outcome shows only in later checks.
     */
    private fun signIn() {
        // The user signs in on the shop's login page.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "now-api/user/login")
            .post("""{"username":"anna.berg@example.com","password":"Sofa2024!"}""".toRequestBody("application/json".toMediaType()))
            .build()).execute().close()
    }

    /**
     * Fetches the current user from the server and checks whether the body holds the signed-in
     * address; use closes the response.
     */
    private fun signedInAtStandIn() =
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "now-api/user").build()).execute().use { it.body!!.string() }
            .contains("anna.berg@example.com")

    /** Taps the account tab's menu row [title], once the served menu shows it. */
    private fun tapRow(activity: MainActivity, title: String) {
        // Waits for the served menu to show the row before searching for it.
        awaitMain { title in shownOnAccountTab(activity) }
        val row = viewsOf(fragmentsOf(activity.supportFragmentManager).filterIsInstance<MyAccountFragment>().first().requireView(),
            TextView::class.java).first { it.isShown && it.text.toString() == title }
        // Climbs from the title to the first ancestor with a click listener, the same way the
        // product list tests tap rows.
        generateSequence<View>(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** The web page of the overlay screen [intent] opens, as the program builds it. */
    private fun <T : ShopWebOverlayActivity> overlayPage(type: Class<T>, intent: android.content.Intent): Pair<T, WebView> {
        // Checking the intent's target class first gives a plain name mismatch, rather than a
        // failed build, when a different screen was started.
        assertEquals(type.name, intent.component?.className)
        // setup drives the overlay through create, start and resume.
        val overlay = Robolectric.buildActivity(type, intent).setup().get()
        awaitMain { viewsOf(overlay.window.decorView, WebView::class.java).isNotEmpty() }
        // single fails unless exactly one WebView is in the overlay's window.
        return overlay to viewsOf(overlay.window.decorView, WebView::class.java).single()
    }

    @Test
    fun `a guest's Login in the account tab opens the shop's login page, whose sign-in signs the user in at the stand-in`() {
        tapRow(shopMainOnTab(R.id.account_nav_graph), "Login")
        // The login overlay is built from the intent the tab started.
        val (login, page) = overlayPage(LoginActivity::class.java, nextStartedActivity())

        (shadowOf(page).getJavascriptInterface("AndroidAppBridge") as ShopWebBridgeInterface)
            .postMessage("""{"action":"hideLogin","message":{"email":"anna.berg@example.com","password":"Sofa2024!"}}""")

        // Success is checked at the server; the bridge message alone must sign the user in there.
        awaitMain { signedInAtStandIn() }
        // After the hideLogin message, the login screen finishes itself.
        assertTrue(login.isFinishing)
    }

    @Test
    fun `a signed-in user's Logout in the account tab signs the user out at the stand-in`() {
        // The user is signed in at the server before the main screen exists.
        signIn()
        tapRow(shopMainOnTab(R.id.account_nav_graph), "Logout")

        awaitMain { !signedInAtStandIn() }
    }

    @Test
    fun `the account tab's push notifications open the push switch, which saves the app's push setting`() {
        // The app's settings, read later to see the saved push preference.
        val settings = appSettingsOf(RuntimeEnvironment.getApplication())
        tapRow(shopMainOnTab(R.id.account_nav_graph), "Push notifications")
        val started = nextStartedActivity()
        assertEquals(PushNotificationsActivity::class.java.name, started.component?.className)
        val screen = Robolectric.buildActivity(PushNotificationsActivity::class.java, started).setup().get()
        awaitMain { screen.binding.toggle.isChecked }  // push is on until the user switches it off

        // Clicking the toggle switches push off.
        screen.binding.toggle.performClick()

        // The toggle's change must reach the stored preference, not just the switch.
        awaitMain { !settings.pushPreference }
    }

    @Test
    fun `a service page of the account tab's menu opens in the shop's web overlay`() {
        tapRow(shopMainOnTab(R.id.account_nav_graph), "Customer service")
        val (overlay, page) = overlayPage(ShopWebOverlayActivity::class.java, nextStartedActivity())

        // The toolbar title comes from the tapped menu row's title.
        assertEquals("Customer service", overlay.requireViewById<Toolbar>(app.nav.ColorIds.c7).title.toString())
        // The shadow records each URL loaded, and the first one must be a service page.
        assertTrue(Shadow.extract<LoadRecordingWebView>(page).loaded.first().contains("page/service/"))
    }

    @Test
    fun `a file input on a shop web page opens the image picker when the camera is refused, and the page gets the answer`() {
        tapRow(shopMainOnTab(R.id.account_nav_graph), "Customer service")
        val (overlay, page) = overlayPage(ShopWebOverlayActivity::class.java, nextStartedActivity())
        // ShopGraph's shared check opens the page's file input, refuses the camera, expects an
        // ACTION_CHOOSER, cancels it, and requires the page's callback to be called.
        assertFileInputAnsweredWithoutCamera(overlay, page)
    }

    @Test
    fun `the account tab greets the signed-in user and lists the served menu`() {
        signIn()
        val activity = shopMainOnTab(R.id.account_nav_graph)
        // Reads the tab again on every call, so each check in the wait sees the current text.
        fun shown() = shownOnAccountTab(activity)
        awaitMain { "Customer service" in shown() && "anna.berg@example.com" in shown() }

        // The greeting row ends with the user's first name and an exclamation mark.
        assertTrue(shown().any { it.endsWith("Anna!") })
    }
}
