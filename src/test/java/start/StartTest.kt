/*
 * Robolectric tests of where the app goes after the splash screen: each builds SplashActivity and
 * checks which activity it starts next, for a new user and after a country was chosen.
 */
package start

import backend.startAtHostSetting
import com.callaria.android.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.draveria.android.oneapplication.features.country.CountrySelectionActivity
import de.draveria.android.oneapplication.features.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shop.R

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun `the start routes a new user from the splash to country selection`() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertEquals(CountrySelectionActivity::class.java.name, nextStartedActivity().component?.className)
        // setup() drives the splash through create, start and resume, so it must have started the
        // next screen and finished itself by then.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun `a user who chose Portuguese starts in Dragonfly`() {
        chooseCountryFromLauncher("Portugal")

        Robolectric.buildActivity(SplashActivity::class.java).setup()

        assertEquals(
            de.draveria.android.dragonfly.ui.main.MainActivity::class.java.name,
            nextStartedActivity().component?.className
        )
    }

    @Test
    fun `a user who chose a Shop country starts again in the Shop main screen`() {
        val server = startAtHostSetting(RuntimeEnvironment.getApplication())
        try {
            chooseCountryFromLauncher("Austria")

            Robolectric.buildActivity(SplashActivity::class.java).setup()

            // The intent the splash started is handed to MainActivity, so the Shop screen is built
            // as the app would launch it.
            val shop = Robolectric.buildActivity(MainActivity::class.java, nextStartedActivity(10000)).setup().get()
            val tabs = shop.requireViewById<BottomNavigationView>(R.id.bottomNavigation).menu
            // The menu may still be empty right after setup, so the test waits for items before
            // reading titles.
            awaitMain(10000) { tabs.size() > 0 }
            assertEquals(listOf("Home", "Search", "Wishlist", "Cart", "Account"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
        } finally {
            // Stopped in finally so a failing step does not leave the server running.
            server.stop()
        }
    }
}
