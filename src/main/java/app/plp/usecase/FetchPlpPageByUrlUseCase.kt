/*
 * Asks the repository to load a product-list page from a full URL.
 */
package app.plp.usecase

import plp.PlpRepository2

class FetchPlpPageByUrlUseCase constructor(
    private val plpRepository: PlpRepository2
) {

    suspend fun execute(url: String) {
        plpRepository.fetchPlpByUrl(url)
    }
}
