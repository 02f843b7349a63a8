/*
 * Asks the repository to load the product list for a key, without filters.
 */
package app.plp.usecase

import plp.PlpRepository2

class FetchPlpByCategoryNameUseCase constructor(
    private val plpRepository: PlpRepository2
) {

    suspend fun execute(plpKey: String) {
        plpRepository.fetchPlpList(plpKey)
    }
}
