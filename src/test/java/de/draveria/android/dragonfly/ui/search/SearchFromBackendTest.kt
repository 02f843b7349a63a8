/*
 * Covers the search screen and the listings it opens. Text is typed into the tagged search input
 * through semantics actions. The main looper's clock is then moved on 300 ms so that the delayed
 * suggestions show, before a query is submitted or a suggestion clicked. The menu tab's path runs
 * from category to submenu to listing. main is lazy, so the activity starts on its first use in a
 * test, and stop closes it together with the server. openSearch returns only once the input is
 * composed, and titles reads product titles after the listing's items arrive.
 */
package de.draveria.android.dragonfly.ui.search

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import backend.startAtHostSetting
import common.R
import de.draveria.android.dragonfly.ui.home.HomeFragment
import de.draveria.android.dragonfly.ui.main.MainScreen
import de.draveria.android.dragonfly.ui.plp.PlpFragment
import de.draveria.android.dragonfly.ui.plp.PlpViewModel
import de.draveria.android.dragonfly.ui.search.menu.SearchMenuFragment
import de.draveria.android.dragonfly.ui.search.submenu.SearchSubmenuFragment
import app.display.state.PlpListItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.awaitMain
import java.time.Duration

/** The Dragonfly search, from the home's header on the main screen, and the listing it opens, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchFromBackendTest {
    private val server = startAtHostSetting(RuntimeEnvironment.getApplication())

    private val main by lazy { MainScreen() }

    @After
    fun stop() {
        main.close()
        server.stop()
    }

    @Test
    fun `typing a keyword shows its suggestions and searching lists the matching products`() {
        val search = openSearch()
        // This is a lambda, so each use finds the input node again in the current semantics tree.
        val input = { main.tagged(search.view, "SearchBar.Input").single() }

        input().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("floor lamp"))
        // The suggestions wait 300 ms for more typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        awaitMain { main.texts(search.view).containsAll(listOf("Floor lamp Vela", "Floor lamp Arco")) }

        // Searching opens the listing of the query.
        input().config[SemanticsActions.OnImeAction].action!!.invoke()
        val listing = main.await<PlpFragment>()
        // The listing loads the query's results later, so the wait gets a longer limit of 10000.
        awaitMain(10000) { main.texts(listing.view).containsAll(listOf("Floor lamp Vela", "Floor lamp Arco")) }
    }

    @Test
    fun `a product among the suggestions opens the listing of its name`() {
        val search = openSearch()
        main.tagged(search.view, "SearchBar.Input").single().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("floor lamp"))
        // This advances the looper clock past the suggestion delay, so that the suggestion can be
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        main.click(search.view, "Floor lamp Vela")

        // Clicking a product suggestion searches for its exact name, so the listing holds only
        // that product.
        assertEquals(listOf("Floor lamp Vela"), titles(main.await<PlpFragment>()))
    }

    @Test
    fun `a typed query left with the search key does not take the focus back when the user returns`() {
        val search = openSearch()
        val input = { main.tagged(search.view, "SearchBar.Input").single() }
        // A one-letter query is set here.
        input().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("a"))
        // One letter is too short to search: the key only leaves the field.
        input().config[SemanticsActions.OnImeAction].action!!.invoke()
        // The field leaves its focus after the key is pressed.
        awaitMain { input().config[SemanticsProperties.Focused] == false }

        // Pausing and resuming the activity acts out a user leaving and coming back. idle then
        // runs the work that the resume posted.
        main.controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, input().config[SemanticsProperties.Focused])
    }

    @Test
    fun `the menu tab's category opens its submenu, whose all row opens the listing, whose bubble opens the subcategory`() {
        main.await<HomeFragment>()
        // Selecting the tab's item id opens the menu tab directly.
        main.bottomNavigation.selectedItemId = R.id.searchMenu
        main.click(main.await<SearchMenuFragment>().view, "Living room")
        main.click(main.await<SearchSubmenuFragment>().view, "All Living room")
        val living = main.await<PlpFragment>()
        // The "All Living room" listing holds five products.
        assertEquals(5, titles(living).size)

        main.click(living.view, "Sofas")
        // The subcategory opens as a new PlpFragment, so the check compares identity to tell it
        // apart from the living-room one.
        awaitMain { main.fragments().any { it is PlpFragment && it.isResumed && it !== living } }
        assertEquals(listOf("Sofa Alba", "Sofa Brisa"), titles(main.await<PlpFragment>()).sorted())
    }

    /** Opens the search from the home header, once its input field is shown. */
    private fun openSearch(): SearchFragment {
        main.await<HomeFragment>()
        main.headerIcon(0)
        val search = main.await<SearchFragment>()
        awaitMain { main.tagged(search.view, "SearchBar.Input").isNotEmpty() }
        return search
    }

    private fun titles(listing: PlpFragment): List<String> {
        val viewModel = listing.viewModel as PlpViewModel
        // The listing's items arrive later, so this waits with the longer limit of 10000.
        awaitMain(10000) { viewModel.viewState.value?.itemsList != null }
        return viewModel.viewState.value!!.itemsList!!.filterIsInstance<PlpListItem.ProductListItem>().map { it.product.title }
    }
}
