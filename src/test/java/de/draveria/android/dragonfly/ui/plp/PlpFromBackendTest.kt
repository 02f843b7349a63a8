package de.draveria.android.dragonfly.ui.plp

import androidx.lifecycle.SavedStateHandle
import app.analytics.EventTracker
import app.consent.IsCookieConsentShown
import app.consent.SetAppShouldAskAgain
import app.display.state.PlpListItem
import app.navigation.NavigationListener
import app.plp.usecase.FetchNextPagePlpUseCase
import app.plp.usecase.FetchPlpByCategoryNameUseCase
import app.plp.usecase.FetchPlpByCategoryNameWithFiltersUseCase
import app.plp.usecase.FetchPlpByQueryUseCase
import app.plp.usecase.FetchPlpPageByUrlUseCase
import app.plp.usecase.GetPlpUseCase
import app.wishlist.ObserveWishlistUseCase
import backend.BackendServer
import backend.RecordingAnalytics
import backend.RecordingNavigator
import backend.dragonflyApi
import de.draveria.android.dragonfly.application.plp.filters.FetchPlpFiltersUseCase
import de.draveria.android.dragonfly.application.wishlist.AddToWishlistUseCase
import de.draveria.android.dragonfly.application.wishlist.RemoveFromWishlistUseCase
import de.draveria.android.dragonfly.domain.entities.plp.SelectFilterValue
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.infrastructure.di.DragonflyInfrastructureHiltModule
import de.draveria.android.dragonfly.infrastructure.plp.PlpRepositoryImpl
import de.draveria.android.dragonfly.infrastructure.plp.filters.PlpFiltersRepositoryImpl
import de.draveria.android.dragonfly.infrastructure.wishlist.WishlistRepositoryImpl
import de.draveria.android.dragonfly.ui.plp.filters.FiltersAction
import de.draveria.android.dragonfly.ui.plp.filters.PlpFiltersViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shop.network.api.ProductApi
import user.settings.AppPreferences
import start.awaitMain

/** The Dragonfly product listing and its filter sheet, on the Dragonfly client against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlpFromBackendTest {
    private val server = BackendServer.start()
    private val analytics = RecordingAnalytics()
    private val navigator = RecordingNavigator()
    private val destinations = navigator.destinations
    private val preferences = DragonflyInfrastructureHiltModule.let {
        it.provideAppPreferences(it.providePreferencesDataStore(RuntimeEnvironment.getApplication()))
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun `a listing opened by its key narrows to the colour chosen in its filter sheet`() {
        val api = dragonflyApi(server)
        val listing = plpViewModel(api, NavigationDestination.Plp(key = "lighting"), navigator, analytics, preferences)
        assertEquals(listOf("Pendant lamp Nube", "Pendant lamp Lumo", "Floor lamp Vela", "Floor lamp Arco"), titles(listing))

        listing.sendAction(PlpAction.UiClick.FilterIconClicked)
        awaitMain { destinations.isNotEmpty() }
        val sheet = filtersViewModel(api, destinations.removeAt(0) as NavigationDestination.PlpFilters)
        sheet.sendAction(FiltersAction.OnResume)
        awaitMain { sheet.viewState.value?.filters != null }
        sheet.sendAction(FiltersAction.FiltersPageChanged("color"))
        sheet.sendAction(FiltersAction.SelectionFilterUpdated(SelectFilterValue(label = "White", value = "white")))
        awaitMain { sheet.viewState.value?.totalProductsCount == 2 }
        sheet.sendAction(FiltersAction.ButtonClicked.ResultsButtonClicked)
        awaitMain { destinations.isNotEmpty() }

        val narrowed = plpViewModel(api, destinations.single() as NavigationDestination.Plp, navigator, analytics, preferences)
        assertEquals(listOf("Pendant lamp Nube", "Floor lamp Arco"), titles(narrowed))
        assertEquals(1, narrowed.viewState.value!!.filters!!.filtersCount)
    }

    private fun titles(viewModel: PlpViewModel): List<String> {
        awaitMain { viewModel.viewState.value?.itemsList != null }
        return viewModel.viewState.value!!.itemsList!!.filterIsInstance<PlpListItem.ProductListItem>().map { it.product.title }
    }

    private fun filtersViewModel(api: ProductApi, to: NavigationDestination.PlpFilters) = PlpFiltersViewModel(
        SavedStateHandle(mapOf("urlSuffix" to to.url)), navigator, FetchPlpFiltersUseCase(PlpFiltersRepositoryImpl(api)))
}

/** The listing's view model as its screen gets it, opened at [to], on the Dragonfly client [api]. */
internal fun plpViewModel(api: ProductApi, to: NavigationDestination.Plp, navigator: NavigationListener,
                          analytics: RecordingAnalytics, preferences: AppPreferences): PlpViewModel {
    val plp = PlpRepositoryImpl(api)
    val wishlist = WishlistRepositoryImpl(api)
    val module = DragonflyInfrastructureHiltModule
    val args = SavedStateHandle(mapOf("key" to to.key, "plpApiUrl" to to.plpApiUrl, "searchQuery" to to.searchQuery,
        "filters" to to.filters))
    return PlpViewModel(args, navigator, ObserveWishlistUseCase(wishlist), AddToWishlistUseCase(wishlist),
        RemoveFromWishlistUseCase(wishlist), FetchPlpByCategoryNameUseCase(plp), FetchPlpByCategoryNameWithFiltersUseCase(plp),
        GetPlpUseCase(plp), FetchNextPagePlpUseCase(plp), FetchPlpPageByUrlUseCase(plp), FetchPlpByQueryUseCase(plp),
        EventTracker(analytics, module.provideEventCache()), IsCookieConsentShown(preferences), SetAppShouldAskAgain(preferences))
}
