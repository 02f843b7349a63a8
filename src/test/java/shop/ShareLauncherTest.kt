/*
 * Checks ShareLauncher.share through the intent it emits on its subject. That intent is a chooser
 * wrapping a send intent that carries the link and subject, plus per-package replacement extras.
 * With an "unknown" and a "whatsapp" channel, only the WhatsApp package gets its own text.
 */
package shop

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.callaria.android.web.entities.ShareChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareLauncherTest {

    @Test
    fun `sharing the page's channels offers a chooser with the link, and each listed app gets its own text`() {
        val launcher = ShareLauncher(RuntimeEnvironment.getApplication())
        // The subject is subscribed before share is called, so the emitted chooser reaches the
        // test observer.
        val chooser = launcher.getSubject().test()

        launcher.share(
            mapOf(
                "unknown" to ShareChannel(link = "https://shop.example/p/sofa"),
                "whatsapp" to ShareChannel(link = "https://shop.example/p/sofa", body = "Look at this sofa"),
            ),
            subject = "Sofa"
        )

        val intent = chooser.values().single()
        assertEquals(Intent.ACTION_CHOOSER, intent.action)
        val send = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared text is the link, not the whatsapp body, which appears only in that app's
        // replacement bundle.
        assertEquals("https://shop.example/p/sofa", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Sofa", send.getStringExtra(Intent.EXTRA_SUBJECT))
        val perApp = intent.getBundleExtra(Intent.EXTRA_REPLACEMENT_EXTRAS)!!
        assertEquals("Look at this sofa", perApp.getBundle("com.whatsapp")!!.getString(Intent.EXTRA_TEXT))
        // The Facebook package gets no bundle; the only per-app text here comes from the whatsapp
        // channel.
        assertEquals(null, perApp.getBundle("com.facebook.katana"))
    }
}
