/*
 * Wraps DrataViaRepository.clear as a use case and calls it directly on the caller's thread.
 */
package daltaBex

import de.draveria.shared.domain.base.usecase.UseCaseResult

class DrataViaClearUseCase(private val drataViaRepository: DrataViaRepository) :
    UseCaseResult<Unit>() {

    fun clear() = drataViaRepository.clear()
}
