package clubmain

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import backend.BackendServer
import backend.startAtHostSetting
import de.draveria.android.R
import de.draveria.android.deeplink.RouterViewModel
import de.draveria.android.domain.web.DraveriaSharingInterface
import de.draveria.android.presentation.fragments.ReferralFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTelephony
import start.awaitMain
import start.nextStartedActivity

/** Invite friends (the router's ToInviteFriend): the stand-in's referral page in the tab host, and its share button. */
@RunWith(RobolectricTestRunner::class)
class ClubInviteFriendsTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(context)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun `the router's invite event shows the member's referral code and share hands the invitation link on`() {
        // A member from the launcher, signed in on the Club's login: the router sends a guest to the login first.
        val activity = clubMain(clubMemberFromLauncher())
        ViewModelProvider(context as ViewModelStoreOwner, activity.viewModelFactory)[RouterViewModel::class.java].openReferral(null)
        val host = activity.supportFragmentManager.findFragmentById(R.id.club_main_container)!!.childFragmentManager
        awaitMain(10000) { host.primaryNavigationFragment is ReferralFragment }
        shadowOf(Looper.getMainLooper()).idle()
        val webView = host.primaryNavigationFragment!!.requireView().findViewById<WebView>(R.id.webView)

        // The page the web view loads, on the host setting's host; Robolectric's web view draws none, so it is read here.
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.startsWith("https://127.0.0.1/customer/invitation/create/?device="))
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()
        assertTrue(page, page.contains("<p id=\"code\">ANNA001</p>"))

        // Its share button calls the bridge the fragment added with the page's options (the share sheet names the
        // device's SMS app).
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.mms")
        val options = Regex("onShareWithOptions\\(\"(.*)\"\\)'").find(page)!!.groupValues[1]
            .replace("&#39;", "'").replace("\\\"", "\"").replace("\\\\", "\\")
        (shadowOf(webView).getJavascriptInterface("DraveriaSharingInterface") as DraveriaSharingInterface).onShareWithOptions(options)
        val chooser = nextStartedActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("Join me with my code ANNA001: https://127.0.0.1:443/customer/invitation/accept?code=ANNA001", text)
    }
}
