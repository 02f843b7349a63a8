/*
 * Drives the country selection as the launcher opens it for a new user, with a BackendServer
 * started before each test and stopped after it. One test goes through a single-language country
 * to the Shop main screen and checks the tabs loaded from the server. Another picks the second
 * language of a two-language country and expects MainActivity with that language stored. The third
 * rebuilds the activity while the language sheet is open and expects the list to show again. The
 * activity is built and looked up through helpers that run the main looper until each asynchronous
 * step has happened.
 */
package start

import android.view.View
import android.widget.TextView
import backend.BackendServer
import backend.startAtHostSetting
import com.callaria.android.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.draveria.android.oneapplication.features.country.CountrySelectionActivity
import de.draveria.android.oneapplication.features.country.variant.LanguageVariantSelectionBottomSheet
import de.draveria.android.oneapplication.features.country.variant.LanguageVariantSelectionView
import de.draveria.android.oneapplication.features.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shop.R
import shopproduct.shopMain

/** The country selection as the launcher opens it for a new user, with the host setting at the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CountrySelectionTest {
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
    fun `a country with one language leads to the Shop main screen, whose tabs come from the stand-in`() {
        // shopMain goes through the country selection with "Austria" and returns the Shop main
        // screen.
        val shop = shopMain("Austria")

        val tabs = shop.requireViewById<BottomNavigationView>(R.id.bottomNavigation).menu
        // The tabs come from the server, so this waits up to ten seconds for the menu to fill.
        awaitMain(10000) { tabs.size() > 0 }
        // Titles are compared in menu order, so a reordering fails the test just as a missing tab
        // does.
        assertEquals(listOf("Home", "Search", "Wishlist", "Cart", "Account"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
    }

    @Test
    fun `a country with two languages asks for the language first`() {
        val activity = countrySelectionFromLauncher()

        // itemNamed scrolls the list row by row until a caption matches, and throws if no row is
        // "Belgium".
        activity.binding.recyclerView.itemNamed("Belgium").performClick()
        // The sheet is added after the click, once the looper has run.
        awaitMain { activity.supportFragmentManager.fragments.any { it is LanguageVariantSelectionBottomSheet } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<LanguageVariantSelectionBottomSheet>().single()
        // Each child of the sheet's container is cast to LanguageVariantSelectionView, so a child
        // of another type fails the test.
        val variants = (0 until sheet.binding.container.childCount)
            .map { sheet.binding.container.getChildAt(it) as LanguageVariantSelectionView }
        assertEquals(
            listOf("Français", "Nederlands"),
            variants.map { it.findViewById<TextView>(de.draveria.android.R.id.title)!!.text.toString() }
        )

        // Navigation events closer than the throttle interval (600 ms) count as one double tap.
        Thread.sleep(650)
        // Index 1 is the "Nederlands" row, given the order asserted above.
        variants[1].findViewById<View>(de.draveria.android.R.id.container)!!.performClick()

        // The click must start MainActivity within ten seconds.
        assertEquals(MainActivity::class.java.name, nextStartedActivity(10000).component?.className)
        // Choosing the Nederlands row stores "nl" as the language code.
        assertEquals("nl", activity.sharedAppsDataPersistence.selectedLanguageCode)
    }

    @Test
    fun `the language sheet open at a rotation leaves the country selection standing`() {
        // Repeats countrySelectionFromLauncher by hand to keep the controller, which recreate
        // below needs.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val controller = Robolectric.buildActivity(CountrySelectionActivity::class.java, nextStartedActivity()).setup()
        awaitMain { controller.get().binding.recyclerView.childCount > 0 }
        controller.get().binding.recyclerView.itemNamed("Belgium").performClick()
        awaitMain { controller.get().supportFragmentManager.fragments.any { it is LanguageVariantSelectionBottomSheet } }

        // Destroys and rebuilds the activity as a configuration change would, while the sheet is
        // still showing.
        controller.recreate()

        // controller.get() now returns the new instance, and the test passes once it lists its
        // countries again.
        awaitMain { controller.get().binding.recyclerView.childCount > 0 }
    }
}
