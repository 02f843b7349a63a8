package sdk

import android.content.Intent
import com.google.android.gms.iid.InstanceID
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import start.awaitMain

/** The manifest's AppUpgradeReceiver, reached as Android reaches it: the app-upgraded broadcast. */
@RunWith(RobolectricTestRunner::class)
class AppUpgradeReceiverTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `after an app upgrade a missing push token is fetched and handed to Braze`() {
        context.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(context.packageName))

        // Braze has no API key here, so it keeps nothing; the receiver logs the token it hands to Braze.
        val token = InstanceID.getInstance(context).getToken("FCM_SENDER_ID_PLACEHOLDER", "FCM", null)
        awaitMain(10000) { ShadowLog.getLogs().any { it.msg == "Token $token" } }
    }
}
