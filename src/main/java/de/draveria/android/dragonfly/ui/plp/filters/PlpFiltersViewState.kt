/*
 * Immutable snapshot of the filter screen, rebuilt in full by reduce for every action. The
 * nullable fields stay null until a loaded response or a state change fills them. filtersApplied
 * is derived by the reducer from the filters' selections and is never set on its own.
 */
package de.draveria.android.dragonfly.ui.plp.filters

import de.draveria.android.dragonfly.domain.entities.plp.MultiSelectFilter
import de.draveria.android.dragonfly.domain.entities.plp.PlpFilter
import de.draveria.android.dragonfly.domain.entities.plp.PlpFiltersPageTitle
import de.draveria.android.dragonfly.domain.entities.plp.RangeFilter
import de.draveria.android.dragonfly.domain.entities.plp.SingleSelectFilter
import app.ui2.ViewState

data class PlpFiltersViewState(
    val isLoading: Boolean = false,
    val title: PlpFiltersPageTitle? = null,
    val filters: List<PlpFilter>? = null,
    val filtersApplied: Boolean = false,
    val visibleFilterId: String? = null,
    val currentPlpUrl: String? = null,
    val totalProductsCount: Int? = null,
) : ViewState {

    companion object {
        /**
         * EMPTY is the only preset that starts with loading on; the first action other than
         * OnResume or FiltersUpdateStarted turns it off.
         */
        val EMPTY = PlpFiltersViewState(isLoading = true)

        /**
         * It pairs selected and unselected examples of each filter type, so filtersApplied = true
         * matches what hasAnyFilterSelected would compute.
         */
        private val EXAMPLE = PlpFiltersViewState(
            isLoading = false,
            title = PlpFiltersPageTitle.example,
            filters = listOf(
                SingleSelectFilter.exampleSelected,
                MultiSelectFilter.exampleSelected,
                SingleSelectFilter.exampleNotSelected,
                MultiSelectFilter.exampleNotSelected,
                RangeFilter.exampleSelected,
                RangeFilter.exampleNotSelected
            ),
            filtersApplied = true,
            totalProductsCount = 230
        )
    }
}
