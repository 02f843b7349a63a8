package de.draveria.android.dragonfly.ui.plp

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import app.display.state.PlpListItem
import backend.BackendServer
import backend.RecordingNavigator
import backend.dragonflyApi
import backend.startAtHostSetting
import dagger.hilt.android.internal.lifecycle.graphViewModel
import de.draveria.android.dragonfly.application.plp.filters.FetchPlpFiltersUseCase
import de.draveria.android.dragonfly.domain.entities.plp.MultiSelectFilter
import de.draveria.android.dragonfly.domain.entities.plp.SelectFilterValue
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.infrastructure.plp.filters.PlpFiltersRepositoryImpl
import de.draveria.android.dragonfly.ui.plp.filters.FiltersAction
import de.draveria.android.dragonfly.ui.plp.filters.PlpFiltersViewModel
import de.draveria.bea.foundation.AppTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.awaitMain

/** The Dragonfly product listing and its filter sheet, through the view models the graph creates, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlpFromBackendTest {
    private val server = startAtHostSetting(RuntimeEnvironment.getApplication())

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `a listing opened by its key narrows to the colour chosen in its filter sheet`() {
        val listing = graphViewModel(PlpViewModel::class.java, plpArgs(key = "lighting"))
        assertEquals(listOf("Pendant lamp Nube", "Pendant lamp Lumo", "Floor lamp Vela", "Floor lamp Arco"), titles(listing))

        // The filter icon opens the sheet at the listing's filters address; its results button opens the
        // listing at the address of the last filter answer.
        val sheet = filterSheet(listing.viewState.value!!.filters!!.filtersApiUrl)
        sheet.sendAction(FiltersAction.FiltersPageChanged("color"))
        sheet.sendAction(FiltersAction.SelectionFilterUpdated(SelectFilterValue(label = "White", value = "white")))
        awaitMain { sheet.viewState.value?.totalProductsCount == 2 }

        val narrowed = graphViewModel(PlpViewModel::class.java, plpArgs(plpApiUrl = sheet.viewState.value!!.currentPlpUrl))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { PlpScreen(narrowed) } }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = { (content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode }
        awaitMain { texts(root()).containsAll(listOf("Pendant lamp Nube", "Floor lamp Arco")) }
        assertEquals(listOf("Pendant lamp Nube", "Floor lamp Arco"), titles(narrowed))
        assertEquals(1, narrowed.viewState.value!!.filters!!.filtersCount)
    }

    @Test
    fun `a filter change the backend does not take leaves the earlier selection and its results`() {
        val navigator = RecordingNavigator()
        val backend = BackendServer.start()
        val sheet = PlpFiltersViewModel(SavedStateHandle(mapOf("urlSuffix" to backend.baseUrl() + "api/apps/v1/filters/lighting")),
            navigator, FetchPlpFiltersUseCase(PlpFiltersRepositoryImpl(dragonflyApi(backend))))
        sheet.sendAction(FiltersAction.OnResume)
        awaitMain { sheet.viewState.value?.filters != null }
        val loaded = sheet.viewState.value!!

        backend.stop()
        sheet.sendAction(FiltersAction.FiltersPageChanged("color"))
        sheet.sendAction(FiltersAction.SelectionFilterUpdated(SelectFilterValue(label = "White", value = "white")))
        awaitMain { sheet.viewState.value?.isLoading == false }

        assertEquals(loaded.filters, sheet.viewState.value!!.filters)
        assertEquals(false, sheet.viewState.value!!.filters!!.filterIsInstance<MultiSelectFilter>()
            .any { filter -> filter.values.any { it.selected == true } })
        sheet.sendAction(FiltersAction.ButtonClicked.ResultsButtonClicked)
        awaitMain { navigator.destinations.isNotEmpty() }
        assertEquals(NavigationDestination.Plp(null, loaded.currentPlpUrl), navigator.destinations.single())
    }

    private fun filterSheet(url: String) =
        graphViewModel(PlpFiltersViewModel::class.java, Bundle().apply { putString("urlSuffix", url) }).apply {
            sendAction(FiltersAction.OnResume)
            awaitMain { viewState.value?.filters != null }
        }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(root: SemanticsNode) =
        nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun titles(viewModel: PlpViewModel): List<String> {
        awaitMain { viewModel.viewState.value?.itemsList != null }
        return viewModel.viewState.value!!.itemsList!!.filterIsInstance<PlpListItem.ProductListItem>().map { it.product.title }
    }
}

/** A listing's navigation arguments (PlpFragmentArgs: all four keys, null where unset). */
internal fun plpArgs(key: String? = null, plpApiUrl: String? = null, searchQuery: String? = null) = Bundle().apply {
    putString("key", key)
    putString("plpApiUrl", plpApiUrl)
    putString("searchQuery", searchQuery)
    putString("filters", null)
}
