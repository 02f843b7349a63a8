/*
 * Exposes CallaRiaRepository.fetchNow as a use case that takes no parameters, with the schedulers
 * provider passed to its base class.
 */
package de.draveria.domain.draveria.now

import de.draveria.domain.entities.draveria.now.CallaRiaContent
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.shared.domain.base.usecase.SingleUnitUseCase

import io.reactivex.Single

class GetCallaRiaUseCase(
    schedulersProvider: SchedulersProvider,
    private val callaRiaRepository: CallaRiaRepository
) : SingleUnitUseCase<CallaRiaContent>(schedulersProvider) {

    /**
     * Returns the repository's Single unchanged, adding no mapping or error handling.
     */
    override fun createUseCaseSingle(): Single<CallaRiaContent> =
        callaRiaRepository.fetchNow()

}
