/*
 * Builds the next filter screen state from the previous state and one action, computing each field
 * separately. Each helper takes its value from the action when the action carries it, and
 * otherwise keeps the old value. isLoading is recomputed on every call, so it stays true only for
 * OnResume and FiltersUpdateStarted.
 */
package de.draveria.android.dragonfly.ui.plp.filters

import de.draveria.android.dragonfly.domain.entities.plp.MultiSelectFilter
import de.draveria.android.dragonfly.domain.entities.plp.PlpFilter
import de.draveria.android.dragonfly.domain.entities.plp.PlpFiltersPageTitle
import de.draveria.android.dragonfly.domain.entities.plp.RangeFilter
import de.draveria.android.dragonfly.domain.entities.plp.SingleSelectFilter

/**
 * Reduces the new state of the filter UI after an [action] was triggered.
 */
fun reduce(
    state: PlpFiltersViewState,
    action: FiltersAction
): PlpFiltersViewState =
    PlpFiltersViewState(
        isLoading = (action is FiltersAction.OnResume) || (action is FiltersAction.FiltersUpdateStarted),
        title = extractTitle(state, action),
        filters = extractFilters(state, action),
        filtersApplied = hasAnyFilterSelected(state, action),
        visibleFilterId = extractVisibleFilterId(state, action),
        currentPlpUrl = (action as? FiltersAction.FiltersLoadingFinished)?.response?.url ?: state.currentPlpUrl,
        totalProductsCount = (action as? FiltersAction.FiltersLoadingFinished)?.response?.totalProductCount
            ?: state.totalProductsCount
    )

/**
 * The first PlpFiltersPageTitle among the response components wins; a response without one keeps
 * the previous title.
 */
private fun extractTitle(
    state: PlpFiltersViewState,
    action: FiltersAction
): PlpFiltersPageTitle? =
    when (action) {
        is FiltersAction.FiltersLoadingFinished ->
            action.response.components.filterIsInstance<PlpFiltersPageTitle>().firstOrNull()
                ?: state.title
        else -> state.title
    }

/**
 * A loaded response replaces the list with its PlpFilter components, even when that list is empty,
 * and a state change replaces it outright.
 */
private fun extractFilters(
    state: PlpFiltersViewState,
    action: FiltersAction
): List<PlpFilter>? =
    when (action) {
        is FiltersAction.FiltersLoadingFinished ->
            action.response.components.filterIsInstance<PlpFilter>()
        is FiltersAction.FiltersStateChanged -> action.filters
        else -> state.filters
    }

/**
 * Only FiltersPageChanged moves the visible page; every other action keeps it.
 */
private fun extractVisibleFilterId(state: PlpFiltersViewState, action: FiltersAction): String? =
    when (action) {
        is FiltersAction.FiltersPageChanged -> action.filterId
        else -> state.visibleFilterId
    }

/**
 * Reads the response components on FiltersLoadingFinished, the new filters on FiltersStateChanged,
 * otherwise the filters held before this action; false when none exists.
 */
private fun hasAnyFilterSelected(
    state: PlpFiltersViewState,
    action: FiltersAction
): Boolean {
    // Elvis falls through only on null, so an empty list from the action yields false instead of
    // falling back to state.filters.
    val filters = (action as? FiltersAction.FiltersLoadingFinished)?.response?.components
        ?: (action as? FiltersAction.FiltersStateChanged)?.filters
        ?: state.filters
        ?: return false
    // A range counts as selected when either bound is set, for example min 10 with max null.
    val rangeFiltersSelected = filters.filterIsInstance<RangeFilter>().any {
        (it.minSelected != null) || (it.maxSelected != null)
    }
    // Comparing with true treats both false and null as unselected.
    val singleSelectFiltersSelected =
        filters.filterIsInstance<SingleSelectFilter>().any { it.values.any { f -> f.selected == true } }
    val multiSelectFiltersSelected =
        filters.filterIsInstance<MultiSelectFilter>().any { it.values.any { f -> f.selected == true } }

    // Filters of any other PlpFilter type never make this true.
    return rangeFiltersSelected || singleSelectFiltersSelected || multiSelectFiltersSelected
}
