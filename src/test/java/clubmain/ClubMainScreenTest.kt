package clubmain

import androidx.appcompat.widget.Toolbar
import backend.BackendServer
import backend.startAtHostSetting
import de.draveria.android.R
import de.draveria.android.presentation.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Club main screen as the start opens it (OneApp's graph, host setting at the stand-in). */
@RunWith(RobolectricTestRunner::class)
class ClubMainScreenTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startAtHostSetting(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `the main screen shows its toolbar`() {
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(context)).setup().get()

        assertTrue(activity.requireViewById<Toolbar>(R.id.toolbar).isShown)
    }
}
