package start

import backend.selectShopOnDevice
import de.draveria.android.oneapplication.features.country.CountrySelectionActivity
import de.draveria.android.oneapplication.features.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun `the start routes a new user from the splash to country selection`() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertEquals(CountrySelectionActivity::class.java.name, nextStartedActivity().component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun `a user who chose Portuguese starts in Dragonfly`() {
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        nextStartedActivity()
        selectShopOnDevice(first, "pt")

        Robolectric.buildActivity(SplashActivity::class.java).setup()

        assertEquals(
            de.draveria.android.dragonfly.ui.main.MainActivity::class.java.name,
            nextStartedActivity().component?.className
        )
    }
}
