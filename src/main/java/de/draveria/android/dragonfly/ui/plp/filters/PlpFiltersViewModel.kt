/*
 * Runs the product-list filters screen: processAction sends each incoming action to loading,
 * button handling or a filter edit. Each edit builds a new filter list and passes it to
 * updateFiltersList. That method shows the new list at once, asks FetchPlpFiltersUseCase to
 * recompute the filters for the category slug, and then publishes the response or puts the
 * previous list back. State is read from viewState, and changes are dispatched as actions through
 * sendAction. The slug from the fragment arguments is the URL for every fetch and the fallback for
 * navigation.
 */
package de.draveria.android.dragonfly.ui.plp.filters

import androidx.lifecycle.SavedStateHandle
import app.navigation.NavigationListener
import de.draveria.android.dragonfly.application.plp.filters.FetchPlpFiltersUseCase
import de.draveria.android.dragonfly.domain.entities.plp.MultiSelectFilter
import de.draveria.android.dragonfly.domain.entities.plp.PlpFilter
import de.draveria.android.dragonfly.domain.entities.plp.RangeFilter
import de.draveria.android.dragonfly.domain.entities.plp.SelectFilterValue
import de.draveria.android.dragonfly.domain.entities.plp.SingleSelectFilter
import de.draveria.android.dragonfly.domain.navigation.NavigationDestination
import de.draveria.android.dragonfly.ui.base.BaseViewModel
import de.draveria.android.dragonfly.ui.plp.filters.FiltersAction as PlpFiltersAction

class PlpFiltersViewModel(
    args: SavedStateHandle,
    private val navigator: NavigationListener,
    private val fetchPlpFiltersUseCase: FetchPlpFiltersUseCase
) :
    BaseViewModel<PlpFiltersViewState, PlpFiltersAction>(PlpFiltersViewState.EMPTY) {

    /**
     * Read once from the navigation arguments, so every fetch in this view model targets the same
     * category.
     */
    private val categorySlug = PlpFiltersFragmentArgs.fromSavedStateHandle(args).urlSuffix

    override val reducer = ::reduce

    private fun navigateBack() {
        navigator.onNavigationChanged(
            NavigationDestination.Back,
            NavigationDestination.PlpFilters(categorySlug)
        )
    }

    private suspend fun getFiltersList() {
        // A non-empty list already in state is re-emitted instead of refetched, so edits made
        // earlier survive a resume. A null or empty list falls through to the network fetch.
        viewState.value?.filters?.let { filters ->
            if (filters.isNotEmpty()) {
                sendAction(
                    PlpFiltersAction.FiltersStateChanged(
                        filters = filters
                    )
                )
                return
            }
        }
        val filtersResult = fetchPlpFiltersUseCase.fetchFiltersForUrl(categorySlug)
        if (filtersResult.isSuccess) {
            sendAction(
                PlpFiltersAction.FiltersLoadingFinished(response = filtersResult.getOrThrow())
            )
        }
        // A failed initial load dispatches no state action and only leaves the screen.
        filtersResult.exceptionOrNull()?.let {
            navigateBack()
        }
    }

    private suspend fun handleButtonClicked(action: PlpFiltersAction.ButtonClicked) {
        when (action) {
            PlpFiltersAction.ButtonClicked.CloseButtonClicked -> {
                navigateBack()
            }
            is PlpFiltersAction.ButtonClicked.ResetButtonClicked -> {
                resetFilter(currentFilter = action.currentFilter)
            }
            is PlpFiltersAction.ButtonClicked.ResetAllFiltersButtonClicked -> {
                resetAllFilters()
            }
            PlpFiltersAction.ButtonClicked.ResultsButtonClicked -> {
                // Prefers the currentPlpUrl held in state and falls back to categorySlug when it
                // is null, for both destinations.
                navigator.onNavigationChanged(
                    NavigationDestination.Plp(null, getCurrentState().currentPlpUrl ?: categorySlug),
                    NavigationDestination.PlpFilters(
                        url = getCurrentState().currentPlpUrl
                            ?: categorySlug
                    )
                )
            }
        }
    }

    private suspend fun resetFilter(currentFilter: PlpFilter) {
        viewState.value?.filters
            ?.let { outdatedFilters ->
                val newFilters = outdatedFilters.map { filter ->
                    if (filter.id == currentFilter.id) {
                        // Only the filter with the clicked filter's id is reset. If it is already
                        // at its reset value, the lists compare equal and updateFiltersList
                        // returns without a request.
                        filter.resetFilter()
                    } else {
                        filter
                    }
                }
                updateFiltersList(
                    currentFilters = outdatedFilters,
                    newFilters = newFilters
                )
            }
    }

    private suspend fun resetAllFilters() {
        viewState.value?.filters
            ?.let { outdatedFilters ->
                val newFilters = outdatedFilters.map { filter -> filter.resetFilter() }
                // The onError callback closes the screen, but only after updateFiltersList has
                // restored the old list.
                updateFiltersList(
                    currentFilters = outdatedFilters,
                    newFilters = newFilters
                ) { navigateBack() }
            }
    }

    private suspend fun updateRangeFilter(
        oldFilters: List<PlpFilter>?,
        updatedFilter: RangeFilter
    ) {
        // Works on the state snapshot handed in by processAction rather than viewState. A null
        // list means no update.
        oldFilters?.let { outdatedFilters ->
            updateFiltersList(
                currentFilters = outdatedFilters,
                newFilters = outdatedFilters.map { outdated ->
                    if (outdated.id == updatedFilter.id) {
                        updatedFilter
                    } else {
                        outdated
                    }
                }
            )
        }
    }

    private suspend fun updateSelectionFilter(
        selectedFilterValue: SelectFilterValue
    ) {
        viewState.value?.filters?.let { filters ->
            val selectedValue =
                filters.find { it.id == viewState.value?.visibleFilterId } ?: return@let
            val update = filters.map { plpFilter ->
                if (plpFilter.id == selectedValue.id) {
                    // Only single- and multi-select filters take the value. Other types pass
                    // through unchanged, so the list stays equal and no request is made.
                    when (plpFilter) {
                        is SingleSelectFilter -> {
                            plpFilter.updateValuesSelection(updatedValue = selectedFilterValue)
                        }
                        is MultiSelectFilter -> {
                            plpFilter.updateValuesSelection(updatedValue = selectedFilterValue)
                        }
                        else -> plpFilter
                    }
                } else {
                    plpFilter
                }
            }
            updateFiltersList(
                currentFilters = filters,
                newFilters = update
            )
        }
    }

    private suspend fun updateFiltersList(
        currentFilters: List<PlpFilter>,
        newFilters: List<PlpFilter>,
        onError: ((Throwable) -> Unit)? = null
    ) {
        // List equality compares element by element, so an edit that changes nothing skips both
        // the state actions and the network call.
        if (currentFilters == newFilters) return
        // The visible filter is captured from the new list before the fetch, so it is the locally
        // edited version.
        val visibleFilter =
            newFilters.find { it.id == viewState.value?.visibleFilterId }
        // The edited list is published before the request starts, and it is shown while
        // FiltersUpdateStarted marks the update as running.
        sendAction(
            PlpFiltersAction.FiltersStateChanged(
                filters = newFilters
            )
        )
        sendAction(
            PlpFiltersAction.FiltersUpdateStarted
        )
        val updatedFiltersResult = fetchPlpFiltersUseCase.fetchFilters(
            filters = newFilters,
            url = categorySlug
        )
        if (updatedFiltersResult.isSuccess) {
            val update = updatedFiltersResult.getOrThrow()
            // Keep the locally edited visible filter instead of the one returned by the server
            val visibility = visibleFilter?.let {
                // Only components that are PlpFilter and share the visible id are swapped. For
                // example, with a response of [header, A, B] and B visible, the result is [header,
                // A, local B].
                update.copy(
                    components = update.components.map { component ->
                        if (component is PlpFilter && component.id == it.id) {
                            it
                        } else {
                            component
                        }
                    }
                )
            } ?: update

            sendAction(
                PlpFiltersAction.FiltersLoadingFinished(
                    response = visibility
                )
            )
        }
        // On failure the update is marked failed, and the list from before the edit is restored.
        // Only then does onError run, so a caller's navigation happens after the rollback.
        updatedFiltersResult.exceptionOrNull()?.let { error ->
            sendAction(
                PlpFiltersAction.FiltersUpdateFailed
            )
            sendAction(
                PlpFiltersAction.FiltersStateChanged(
                    filters = currentFilters
                )
            )
            onError?.invoke(error)
        }
    }

    /**
     * Only the OnResume, ButtonClicked, SelectionFilterUpdated and RangeFilterUpdated actions do
     * work here. Every other action reaches the empty else branch and is ignored by this method.
     * The state parameter is used only for range updates.
     */
    override suspend fun processAction(state: PlpFiltersViewState, action: PlpFiltersAction) {
        when (action) {
            is PlpFiltersAction.OnResume -> {
                getFiltersList()
            }
            is PlpFiltersAction.ButtonClicked -> {
                handleButtonClicked(action)
            }
            is PlpFiltersAction.SelectionFilterUpdated -> {
                updateSelectionFilter(selectedFilterValue = action.filterValue)
            }
            is PlpFiltersAction.RangeFilterUpdated -> {
                updateRangeFilter(oldFilters = state.filters, updatedFilter = action.updatedFilter)
            }
            else -> {
            }
        }
    }
}
