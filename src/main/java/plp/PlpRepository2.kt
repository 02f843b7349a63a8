/*
 * Declares a Plp list source: a StateFlow holding null or a Result, plus suspend fetches by key
 * and filters, URL, next page or search query.
 */
package plp

import de.draveria.android.dragonfly.domain.entities.plp.PlpResponse
import kotlinx.coroutines.flow.StateFlow

interface PlpRepository2 {
    // Observation
    fun observePlpList(): StateFlow<Result<PlpResponse>?>

    // Fetching
    suspend fun fetchPlpList(plpKey: String, filters: String? = null)
    suspend fun fetchPlpByUrl(url: String)
    suspend fun fetchNextPlpPage(nextPageUrl: String)

    // Search
    suspend fun searchPlp(query: String)
}
