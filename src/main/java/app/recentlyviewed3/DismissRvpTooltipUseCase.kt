/*
 * Returns RvpTooltipRepository.markTooltipShown as a Completable use case, and passes the
 * scheduler factory to the CompletableUseCase base.
 */
package app.recentlyviewed3

import app.core.mvi.TransformerFactory
import de.draveria.shared.domain.base.usecase.CompletableUseCase

class DismissRvpTooltipUseCase(
    private val rvpTooltipRepository: RvpTooltipRepository,
    schedulersProvider: TransformerFactory,
) : CompletableUseCase(schedulersProvider) {
    override fun createUseCaseCompletable() = rvpTooltipRepository.markTooltipShown()
}
