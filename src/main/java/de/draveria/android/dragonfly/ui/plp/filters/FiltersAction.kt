/*
 * Declares every action the filter screen's reducer accepts: external events for loading, failure
 * and page changes, and UI events for buttons and filter edits. The reduce function in
 * FiltersReducer handles each action in one step; any action it does not match only clears the
 * loading flag.
 */
package de.draveria.android.dragonfly.ui.plp.filters

import de.draveria.android.dragonfly.domain.entities.plp.FiltersSuccessResponse
import de.draveria.android.dragonfly.domain.entities.plp.PlpFilter
import de.draveria.android.dragonfly.domain.entities.plp.RangeFilter
import de.draveria.android.dragonfly.domain.entities.plp.SelectFilterValue
import app.ui2.ViewAction

sealed class FiltersAction : ViewAction {

    // External events
    data object OnResume : FiltersAction()

    /**
     * Reduce copies filterId into visibleFilterId even when it is null, which clears the visible
     * page.
     */
    data class FiltersPageChanged(val filterId: String?) : FiltersAction()
    data class FiltersStateChanged(
        val filters: List<PlpFilter>
    ) : FiltersAction()
    data object FiltersUpdateStarted : FiltersAction()
    /**
     * Reduce keeps the previous filters, title, URL and count, and only sets isLoading back to
     * false.
     */
    data object FiltersUpdateFailed : FiltersAction()
    /**
     * The response supplies the new title, filters, URL and product count in a single step.
     */
    data class FiltersLoadingFinished(
        val response: FiltersSuccessResponse
    ) : FiltersAction()

    // UI events
    sealed class ButtonClicked : FiltersAction() {
        data object CloseButtonClicked : ButtonClicked()

        data object ResetAllFiltersButtonClicked : ButtonClicked()

        data class ResetButtonClicked(
            val currentFilter: PlpFilter
        ) : ButtonClicked()

        data object ResultsButtonClicked : ButtonClicked()
    }

    data class SelectionFilterUpdated(
        val filterValue: SelectFilterValue
    ) : FiltersAction()

    data class RangeFilterUpdated(
        val updatedFilter: RangeFilter
    ) : FiltersAction()
}
