/*
 * Checks two rules of WelmeLinStore against a BackendServer started from the host setting. The
 * first is that a campaign reminder can be set and then cleared again. The second is that a failed
 * load blocks the list only on the first load, while a failed refresh shows just the error. Before
 * each test, start walks a new user from the launcher into the Club and keeps only the Club
 * intent. The store is taken lazily from the main screen that intent opens, so the screen exists
 * only once a test first touches the store.
 */
package clubmain

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.welmelin.WelmeLinStore
import backend.BackendServer
import backend.startAtHostSetting
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain
import upcoming.campaigns.GetWelmeLinData
import upcoming.campaigns.SetCampaignNotification

/** Rules of the Club upcoming campaigns store as the graph makes it for the main screen a new user reaches from the launcher. */
@RunWith(RobolectricTestRunner::class)
class ClubUpcomingCampaignsRulesTest {
    private lateinit var server: BackendServer
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var club: Intent

    // The main screen's home tab loads as it opens: the store is taken after the server's state is set.
    private val store: WelmeLinStore by lazy {
        val activity = clubMain(club)
        ViewModelProvider(activity, activity.viewModelFactory)[WelmeLinStore::class.java]
    }

    @Before
    fun start() {
        server = startAtHostSetting(context)
        // clubFromLauncher needs the server, so it runs after startAtHostSetting; it closes the
        // Shop screen it opened and returns only the intent.
        club = clubFromLauncher()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `a reminder turned off again is no longer set`() {
        // The lambda reads the latest state on every call, so each await below checks it again; a
        // missing state counts as no campaigns.
        val campaigns = { store.observeViewState().value?.campaigns.orEmpty() }
        store.loadUrl()
        awaitMain(10000) { campaigns().isNotEmpty() }
        store.dispatch(SetCampaignNotification(true, "c-autumn-ceramics"))
        awaitMain(10000) { campaigns().first().notifyMe }

        store.dispatch(SetCampaignNotification(false, "c-autumn-ceramics"))
        awaitMain(10000) { store.observeViewState().value?.notificationEnabledHint == false }
        assertFalse(campaigns().first().notifyMe)
    }

    @Test
    fun `a failed first load blocks the list, a failed refresh only shows the error`() {
        // The server is stopped before the lazy store is first read, so the main screen opened at
        // the next line already meets a dead server.
        server.stop()

        store.dispatch(GetWelmeLinData())
        awaitMain(10000) { store.observeViewState().value?.blockingError != null }

        store.dispatch(GetWelmeLinData(isFromRefresh = true))
        awaitMain(10000) { store.observeViewState().value?.error != null }
        // The refresh error must leave blockingError empty, even though the first failure had set
        // it.
        assertNull(store.observeViewState().value!!.blockingError)
    }
}
