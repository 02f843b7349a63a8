package sdk

import android.util.Log
import backend.BackendServer
import backend.startAtHostSetting
import cookies.cookieBannerOnShopMain
import de.draveria.android.oneapplication.features.splash.SplashActivity
import de.draveria.shared.domain.braze.logger.OneAppBrazeEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain
import start.nextStartedActivity
import timber.log.Timber

/** Consent: the start's Braze event (ConsentSwitchingLogger over the tracking choice) goes out only once it is allowed. */
@RunWith(RobolectricTestRunner::class)
class TrackingConsentRuleTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private val sent = mutableListOf<String>()
    private val events = object : Timber.Tree() {
        // The Braze logger writes each event it sends to the app's log.
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (priority == Log.DEBUG && message.startsWith(OneAppBrazeEvent.LAUNCH_APP.eventName + " ")) sent += message
        }
    }

    @Before
    fun start() {
        server = startAtHostSetting(context)
        Timber.plant(events)
    }

    @After
    fun stop() {
        Timber.uproot(events)
        server.stop()
    }

    @Test
    fun `no tracking event goes out before the user allows tracking`() {
        // The user chose Germany at the first start; the Shop main screen it led to asks for consent.
        val banner = cookieBannerOnShopMain()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        nextStartedActivity(20000)
        assertEquals(0, sent.size)

        banner.binding.actionButton.performClick()
        awaitMain { !banner.isAdded }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        nextStartedActivity(20000)
        assertEquals(1, sent.size)
    }
}
