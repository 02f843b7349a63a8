/*
 * Asks the repository to load the product list for a key, narrowed by a filters string passed
 * through unchanged.
 */
package app.plp.usecase

import plp.PlpRepository2

class FetchPlpByCategoryNameWithFiltersUseCase constructor(
    private val plpRepository: PlpRepository2
) {

    suspend fun execute(plpKey: String, filters: String) {
        plpRepository.fetchPlpList(plpKey, filters)
    }
}
