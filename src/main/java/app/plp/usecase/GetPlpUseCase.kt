package app.plp.usecase

import de.draveria.android.dragonfly.domain.entities.plp.PlpResponse
import kotlinx.coroutines.flow.StateFlow as h_2
import plp.PlpRepository2

class GetPlpUseCase constructor(
    private val plpRepository: PlpRepository2
) {

    /**
     * Not suspending. Failures reach the caller as Result values, not exceptions.
     */
    fun execute(): h_2<Result<PlpResponse>?> {
        return plpRepository.observePlpList()
    }
}
