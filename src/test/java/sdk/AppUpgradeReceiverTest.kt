package sdk

import android.content.Intent
import com.braze.Braze
import com.google.android.gms.iid.InstanceID
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain

/** The manifest's AppUpgradeReceiver, reached as Android reaches it: the app-upgraded broadcast. */
@RunWith(RobolectricTestRunner::class)
class AppUpgradeReceiverTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `after an app upgrade a missing push token is registered with Braze`() {
        context.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(context.packageName))

        val braze = Braze.getInstance(context)
        val token = InstanceID.getInstance(context).getToken("FCM_SENDER_ID_PLACEHOLDER", "FCM", null)
        awaitMain(10000) { braze.registeredPushToken == token }
    }
}
