/*
 * Wraps the repository call that marks the recently viewed products list as visited in a
 * Completable use case; the schedulers provider is handed to the base class.
 */
package de.draveria.domain.recentlyviewed

import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.shared.domain.base.usecase.CompletableUnitUseCase

import io.reactivex.Completable

class SaveRvpListVisitedUseCase(
    private val rvpTooltipRepository: RvpTooltipRepository,
    schedulersProvider: SchedulersProvider
) : CompletableUnitUseCase(schedulersProvider) {
    override fun createUseCaseCompletable(): Completable {
        return rvpTooltipRepository.saveRvpListVisited()
    }
}
