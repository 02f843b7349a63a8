/*
 * Tests the wishlist tab of the main screen against a backend server started per test. A guest's
 * wish on a product page goes through the login, after which the badge counts it. The tab lists
 * the item and deletes it through its tagged icon. The server's wishlist is fetched at the end to
 * show that the delete reached the backend. main is set inside the test, so stop checks
 * isInitialized before closing it.
 */
package de.draveria.android.dragonfly.ui.wishlist

import androidx.compose.ui.semantics.SemanticsActions
import backend.dragonflyApi
import backend.startAtHostSetting
import common.R
import de.draveria.android.dragonfly.domain.entities.components.ProductWishlistItem
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.login.LoginFragment
import de.draveria.android.dragonfly.ui.main.MainScreen
import de.draveria.android.dragonfly.ui.pdp.PdpFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain

/** The Dragonfly wishlist tab of the main screen, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class WishlistFromBackendTest {
    private val server = startAtHostSetting(RuntimeEnvironment.getApplication())

    private lateinit var main: MainScreen

    @After
    fun stop() {
        // The screen is closed only if the test got as far as creating it. The server stops in
        // every case.
        if (::main.isInitialized) main.close()
        server.stop()
    }

    @Test
    fun `the wishlist tab shows what was wished on the product page and its delete icon removes the item`() {
        main = MainScreen()
        // A product link opens the page (the home tile's way is the product page test's).
        main.activity.navigateTo(NavigationDestination.Pdp("sofa-alba"))
        val page = main.await<PdpFragment>()
        main.awaitTexts(page.view, "Sofa Alba")
        // A guest's heart asks for the login first; the wish is made once the login succeeds.
        main.click(page.view, "add to wishlist")
        val login = main.await<LoginFragment>()
        // The test signs in with a known test account on the login screen the heart opened.
        main.logIn(login.view, "anna.berg@example.com", "Sofa2024!")
        // The badge turning to 1 shows that the pending wish was sent after the login. The wait
        // uses the longer limit of 10000.
        awaitMain(10000) { main.bottomNavigation.getBadge(R.id.wishlist)?.number == 1 }

        main.bottomNavigation.selectedItemId = R.id.wishlist
        val tab = main.await<WishlistFragment>()
        main.awaitTexts(tab.view, "Sofa Alba")
        // The first delete icon found by its tag belongs to the only item listed.
        main.tagged(tab.view, "WishlistItem.DeleteIcon").first().config[SemanticsActions.OnClick].action!!()
        // The check is repeated until the title is gone from the tab.
        awaitMain { "Sofa Alba" !in main.texts(tab.view) }

        // Only product items in the server's wishlist components are counted, so other component
        // kinds do not affect the check.
        val onServer = runBlocking { dragonflyApi(server).getWishlist().body()!!.components.filterIsInstance<ProductWishlistItem>() }
        assertEquals(emptyList<ProductWishlistItem>(), onServer)
    }
}
