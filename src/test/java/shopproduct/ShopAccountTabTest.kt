package shopproduct

import android.widget.TextView
import backend.BackendServer
import com.callaria.android.menu.MyAccountFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.R
import start.awaitMain

/** The Shop account tab as the program's graph creates it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopAccountTabTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start()
        useStandIn(server)
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `the account tab greets the signed-in user and lists the served menu`() {
        // The user signs in on the shop's login page.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "now-api/user/login")
            .post("""{"username":"anna.berg@example.com","password":"Sofa2024!"}""".toRequestBody("application/json".toMediaType()))
            .build()).execute().close()
        val activity = shopMainOnTab(R.id.account_nav_graph)
        fun shown() = fragmentsOf(activity.supportFragmentManager).filterIsInstance<MyAccountFragment>().firstOrNull()?.view
            ?.let { viewsOf(it, TextView::class.java).filter { text -> text.isShown }.map { text -> text.text.toString() } }.orEmpty()
        awaitMain { "Customer service" in shown() && "anna.berg@example.com" in shown() }

        assertTrue(shown().any { it.endsWith("Anna!") })
    }
}
