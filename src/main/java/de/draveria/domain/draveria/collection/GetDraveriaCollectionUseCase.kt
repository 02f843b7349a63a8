package de.draveria.domain.draveria.collection

import de.draveria.domain.entities.draveria.now.CallaRiaContent
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.shared.domain.base.usecase.SingleUnitUseCase

import io.reactivex.Single

class GetDraveriaCollectionUseCase(
    schedulersProvider: SchedulersProvider,
    private val draveriaCollectionRepository: DraveriaCollectionRepository
) : SingleUnitUseCase<CallaRiaContent>(schedulersProvider) {

    /**
     * Returns the repository's Single unchanged; the collection shares the CallaRiaContent type
     * with the Now screen.
     */
    override fun createUseCaseSingle(): Single<CallaRiaContent> = draveriaCollectionRepository.fetchCollection()

}
