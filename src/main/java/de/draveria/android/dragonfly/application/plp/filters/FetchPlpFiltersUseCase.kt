/*
 * Thin wrapper over the PLP filters repository that exposes two suspend calls, each returning the
 * repository's Result directly.
 */
package de.draveria.android.dragonfly.application.plp.filters

import plp.PlpFiltersRepository
import de.draveria.android.dragonfly.domain.entities.plp.FiltersSuccessResponse
import de.draveria.android.dragonfly.domain.entities.plp.PlpFilter

class FetchPlpFiltersUseCase(
    private val plpFiltersRepository: PlpFiltersRepository,
) {
    /**
     * Passes the given filter list together with the URL to the repository's update call.
     */
    suspend fun fetchFilters(filters: List<PlpFilter>, url: String): Result<FiltersSuccessResponse> {
        return plpFiltersRepository.updatePlpFilters(filters, url)
    }

    /**
     * Fetches the filter list for a URL alone, with no filter selection passed.
     */
    suspend fun fetchFiltersForUrl(url: String): Result<FiltersSuccessResponse> {
        return plpFiltersRepository.fetchPlpFiltersList(url)
    }
}
