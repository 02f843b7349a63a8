package plp

import de.draveria.android.dragonfly.domain.entities.plp.FiltersSuccessResponse
import de.draveria.android.dragonfly.domain.entities.plp.PlpFilter

/**
 * The listing filters' source: the filters for a listing's filter URL, and the filters again
 * after a selection changed (with the product count they leave).
 */
interface PlpFiltersRepository {
    suspend fun updatePlpFilters(filters: List<PlpFilter>, url: String): Result<FiltersSuccessResponse>

    suspend fun fetchPlpFiltersList(url: String): Result<FiltersSuccessResponse>
}
