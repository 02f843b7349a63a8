package clubmain

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import app.tracking.data.TrackingConsentRepository
import backend.BackendServer
import backend.appSettingsOf
import backend.startAtHostSetting
import de.draveria.android.presentation.activities.MainActivity
import de.draveria.android.presentation.activities.PushNotificationSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain
import start.nextStartedActivity

/** The Club's push notification settings, opened from the drawer's Push notifications entry. */
@RunWith(RobolectricTestRunner::class)
class ClubPushNotificationSettingsTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(context)
        TrackingConsentRepository(appSettingsOf(context)).markSeen(true).blockingAwait()
        appSettingsOf(context).pushPreference = true
    }

    @After
    fun stop() = server.stop()

    @Test
    fun `the push switch turned off in the settings is saved and read back`() {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(context)).setup().get()
        val menu = main.navigationView!!.menu as MenuBuilder
        val entries = { (0 until menu.size()).map(menu::getItem).flatMap { item -> listOf(item) + (item.subMenu?.let { sub -> (0 until sub.size()).map(sub::getItem) } ?: emptyList<MenuItem>()) } }
        awaitMain { entries().any { it.title == "Push notifications" } }
        menu.performItemAction(entries().single { it.title == "Push notifications" }, 0)
        val intent = nextStartedActivity()
        assertEquals(PushNotificationSettingsActivity::class.java.name, intent.component!!.className)

        val settings = Robolectric.buildActivity(PushNotificationSettingsActivity::class.java, intent).setup().get()
        awaitMain { settings.toggle.isChecked }
        settings.toggle.performClick()
        awaitMain { !appSettingsOf(context).pushPreference }

        val again = Robolectric.buildActivity(PushNotificationSettingsActivity::class.java, intent).setup().get()
        awaitMain { !again.toggle.isChecked }
        assertFalse(again.toggle.isChecked)
    }
}
