/*
 * Returns the repository's StateFlow of the latest product-list Result, which may hold null, since
 * the fetch use cases return nothing themselves.
 */
package app.plp.usecase

import de.draveria.android.dragonfly.domain.entities.plp.PlpResponse
import kotlinx.coroutines.flow.StateFlow
import plp.PlpRepository2

class GetPlpUseCase constructor(
    private val plpRepository: PlpRepository2
) {

    fun execute(): StateFlow<Result<PlpResponse>?> {
        return plpRepository.observePlpList()
    }
}
