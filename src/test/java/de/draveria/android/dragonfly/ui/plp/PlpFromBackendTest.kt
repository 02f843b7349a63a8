/*
 * Tests the product listing in three ways. Two tests open it from the home screen's tiles and read
 * titles from PlpViewModel. The third builds PlpFiltersViewModel by hand, over its own
 * BackendServer that it can stop during the test and a RecordingNavigator that keeps the
 * destinations asked for. The field's server is stopped after every test, and titles waits for
 * itemsList before reading product titles.
 */
package de.draveria.android.dragonfly.ui.plp

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import common.R
import de.draveria.android.dragonfly.ui.plp.filters.PlpFiltersDialogFragment
import androidx.lifecycle.SavedStateHandle
import app.display.state.PlpListItem
import backend.BackendServer
import backend.RecordingNavigator
import backend.dragonflyApi
import backend.startAtHostSetting
import de.draveria.android.dragonfly.application.plp.filters.FetchPlpFiltersUseCase
import de.draveria.android.dragonfly.domain.entities.plp.MultiSelectFilter
import de.draveria.android.dragonfly.domain.entities.plp.SelectFilterValue
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.infrastructure.plp.filters.PlpFiltersRepositoryImpl
import de.draveria.android.dragonfly.ui.home.HomeFragment
import de.draveria.android.dragonfly.ui.main.MainScreen
import de.draveria.android.dragonfly.ui.plp.filters.FiltersAction
import de.draveria.android.dragonfly.ui.plp.filters.PlpFiltersViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain

/** The Dragonfly product listing, from a home tile on the main screen, and its filter sheet, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlpFromBackendTest {
    private val server = startAtHostSetting(RuntimeEnvironment.getApplication())

    /**
     * This is left unset by the filter test, which never opens the screen, so stop first checks
     * isInitialized.
     */
    private lateinit var main: MainScreen

    @After
    fun stop() {
        if (::main.isInitialized) main.close()
        server.stop()
    }

    @Test
    fun `a category tile on the home opens its listing, which narrows to the colour chosen in its filter sheet`() {
        main = MainScreen()
        val home = main.await<HomeFragment>()
        // The category tiles sit in the home's second row, index 1.
        main.scrollTo(home.view, 1)
        main.click(home.view, "CEILING LAMPS")
        val listing = main.await<PlpFragment>().viewModel as PlpViewModel
        // The titles are compared as a set, because their order is not part of the check.
        assertEquals(setOf("Pendant lamp Nube", "Pendant lamp Lumo"), titles(listing).toSet())

        // The header's filter icon opens the sheet; a colour narrows its count, and its results button opens the
        // listing at the address of the last filter answer.
        val header = main.activity.findViewById<View>(R.id.appBar)
        // The listing's header: back, then the filter icon.
        awaitMain { main.nodes(header).count { SemanticsActions.OnClick in it.config } == 2 }
        // Of the two clickable header nodes, the last one is the filter icon.
        main.nodes(header).last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        val sheet = main.await<PlpFiltersDialogFragment>()
        main.click(sheet.view, "COLOUR")
        main.click(sheet.view, "White")
        // The results button's label carries the count, so it reads (1) once White has narrowed
        // the matches.
        main.awaitTexts(sheet.view, "Filters show results (1)")
        // The apply button is found by its test tag, not by its label.
        main.tap(sheet.view, "PlpFilters.Button.ApplyFilters")

        awaitMain { main.fragments().none { it is PlpFiltersDialogFragment } }
        val narrowed = main.await<PlpFragment>().viewModel as PlpViewModel
        // The narrowed listing comes from a new PlpFragment, so the test waits on that fragment's
        // view model.
        awaitMain { titles(narrowed) == listOf("Pendant lamp Nube") }
        // One chosen colour counts as one active filter.
        assertEquals(1, narrowed.viewState.value!!.filters!!.filtersCount)
    }

    @Test
    fun `the home's look banner opens the listing of the look's products`() {
        main = MainScreen()
        val home = main.await<HomeFragment>()
        main.scrollTo(home.view, 3)
        main.click(home.view, "Shop the look")
        val listing = main.await<PlpFragment>().viewModel as PlpViewModel
        assertEquals(listOf("Coffee table Runa", "Cushion Fria", "Floor lamp Vela", "Sofa Alba"), titles(listing).sorted())
    }

    @Test
    fun `a filter change the backend does not take leaves the earlier selection and its results`() {
        val navigator = RecordingNavigator()
        // A second server is used here, so that it can be stopped without touching the field's
        // server.
        val backend = BackendServer.start()
        // urlSuffix holds a full URL that starts from this server's base URL.
        val sheet = PlpFiltersViewModel(SavedStateHandle(mapOf("urlSuffix" to backend.baseUrl() + "api/apps/v1/filters/lighting")),
            navigator, FetchPlpFiltersUseCase(PlpFiltersRepositoryImpl(dragonflyApi(backend))))
        // OnResume starts the first load of the filters.
        sheet.sendAction(FiltersAction.OnResume)
        awaitMain { sheet.viewState.value?.filters != null }
        val loaded = sheet.viewState.value!!

        // With the server stopped, the colour change below cannot be taken by the backend.
        backend.stop()
        sheet.sendAction(FiltersAction.FiltersPageChanged("color"))
        sheet.sendAction(FiltersAction.SelectionFilterUpdated(SelectFilterValue(label = "White", value = "white")))
        // Once isLoading is false again, the failed request has ended.
        awaitMain { sheet.viewState.value?.isLoading == false }

        // The filters are unchanged, and no multi-select value became selected.
        assertEquals(loaded.filters, sheet.viewState.value!!.filters)
        assertEquals(false, sheet.viewState.value!!.filters!!.filterIsInstance<MultiSelectFilter>()
            .any { filter -> filter.values.any { it.selected == true } })
        sheet.sendAction(FiltersAction.ButtonClicked.ResultsButtonClicked)
        awaitMain { navigator.destinations.isNotEmpty() }
        // The results button still navigates, using the listing URL from the last answer that
        // loaded, not one for White.
        assertEquals(NavigationDestination.Plp(null, loaded.currentPlpUrl), navigator.destinations.single())
    }

    private fun titles(viewModel: PlpViewModel): List<String> {
        // titles waits for itemsList, so it can be called right after the fragment appears.
        awaitMain { viewModel.viewState.value?.itemsList != null }
        return viewModel.viewState.value!!.itemsList!!.filterIsInstance<PlpListItem.ProductListItem>().map { it.product.title }
    }
}
