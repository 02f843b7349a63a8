package sdk

import android.content.Context
import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain

/** The manifest's install referrer receiver, reached as the Play Store reaches it: the install-referrer broadcast. */
@RunWith(RobolectricTestRunner::class)
class InstallReferrerReceiverTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `an install's referrer is handed to Adjust`() {
        context.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").setPackage(context.packageName)
            .putExtra("referrer", "utm_source=newsletter&utm_campaign=sofa"))

        // Adjust keeps the referrers it is given until it has sent them (it sends nothing here).
        val adjust = context.getSharedPreferences("adjust_preferences", Context.MODE_PRIVATE)
        awaitMain(10000) { adjust.getString("raw_referrers", "").orEmpty().contains("utm_source=newsletter&utm_campaign=sofa") }
    }
}
