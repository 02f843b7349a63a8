package shopmain

import androidx.lifecycle.ViewModelProvider
import app.bottomnav.BottomNavigationItemMapper
import app.home2.HomeViewModel
import backend.BackendServer
import backend.selectShopOnDevice
import de.draveria.android.oneapplication.features.onboarding.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.awaitMain

/** The Shop main screen's bottom navigation, as its HomeViewModel from the program's graph loads it from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopMainBottomNavigationTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `the Shop main screen's view model loads the served tabs`() {
        // Any screen of the graph hands out its view-model factory; the Shop main screen's is the same.
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val settings = screen.sharedAppsDataPersistence
        selectShopOnDevice(screen, "de")
        settings.setShopApiBaseUrl(server.baseUrl() + "now-api/")
        val viewModel = ViewModelProvider(screen, screen.viewModelFactory)[HomeViewModel::class.java]
        val tabs = mutableListOf<String>()
        viewModel.getBottomNavComponents().observeForever { components ->
            tabs += components.map { BottomNavigationItemMapper().map(it).title }
        }

        viewModel.loadBottomNavComponents()
        awaitMain { tabs.isNotEmpty() }

        assertEquals(listOf("Home", "Search", "Wishlist", "Cart", "Account"), tabs)
    }
}
