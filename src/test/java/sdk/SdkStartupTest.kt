package sdk

import app.braze3.BrazeDeeplinkListener
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import de.draveria.android.oneapplication.features.splash.SplashActivity
import inapp.InAppMessagesListener
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.nextStartedActivity

/** The program's start: OneApp runs its initializer set (di.InitializerModule's, from the object graph). */
@RunWith(RobolectricTestRunner::class)
class SdkStartupTest {

    @Test
    fun `the start runs the SDK initializers`() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        nextStartedActivity()

        // BrazeInitializer: in-app messages go through the app's listener, their links to the app's link stream.
        val inAppMessages = BrazeInAppMessageManager.getInstance()
        assertTrue(inAppMessages.inAppMessageManagerListener is InAppMessagesListener)
        assertTrue(inAppMessages.htmlInAppMessageActionListener is BrazeDeeplinkListener)
    }
}
