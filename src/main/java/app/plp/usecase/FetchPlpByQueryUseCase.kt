/*
 * Passes a search query straight to the repository's search; nothing is returned here.
 */
package app.plp.usecase

import plp.PlpRepository2

class FetchPlpByQueryUseCase constructor(
    private val plpRepository: PlpRepository2
) {

    suspend fun execute(query: String) {
        plpRepository.searchPlp(query)
    }
}
