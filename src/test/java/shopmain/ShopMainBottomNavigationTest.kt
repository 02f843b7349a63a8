package shopmain

import app.bottomnav.BottomNavigationItemMapper
import app.home2.HomeViewModel
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopproduct.shopViewModels
import shopproduct.startShopStandIn
import start.awaitMain

/** The Shop main screen's bottom navigation, as its HomeViewModel from the program's graph loads it from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopMainBottomNavigationTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = startShopStandIn()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `the Shop main screen's view model loads the served tabs`() {
        val viewModel = shopViewModels()[HomeViewModel::class.java]
        val tabs = mutableListOf<String>()
        viewModel.getBottomNavComponents().observeForever { components ->
            tabs += components.map { BottomNavigationItemMapper().map(it).title }
        }

        viewModel.loadBottomNavComponents()
        awaitMain { tabs.isNotEmpty() }

        assertEquals(listOf("Home", "Search", "Wishlist", "Cart", "Account"), tabs)
    }
}
