/*
 * Reads the tooltip flag through RvpTooltipRepository.isTooltipShown as a Single<Boolean> use case
 * with no parameter.
 */
package app.recentlyviewed3

import de.draveria.shared.domain.base.usecase.NoParamSingleUseCase

class ObserveRvpTooltipUseCase(
    private val rvpTooltipRepository: RvpTooltipRepository,
    schedulersProvider: app.core.mvi.TransformerFactory,
) : NoParamSingleUseCase<Boolean>(schedulersProvider) {
    override fun createUseCaseSingle() = rvpTooltipRepository.isTooltipShown()
}
