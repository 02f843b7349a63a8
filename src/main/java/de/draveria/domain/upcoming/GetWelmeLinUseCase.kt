/*
 * Exposes the repository's WelmeLin read as a use case that takes no parameter.
 */
package de.draveria.domain.upcoming

import de.draveria.domain.entities.campaign.WelmeLin
import de.draveria.shared.domain.base.SchedulersProvider
import de.draveria.shared.domain.base.usecase.SingleUnitUseCase

import io.reactivex.Single

class GetWelmeLinUseCase(
    schedulersProvider: SchedulersProvider,
    private val welmeLinRepository: WelmeLinRepository
) : SingleUnitUseCase<WelmeLin>(schedulersProvider) {

    override fun createUseCaseSingle(): Single<WelmeLin> {
        // Returns the repository's Single unchanged, so its value and errors reach the caller as
        // they are.
        return welmeLinRepository.getWelmeLin()
    }
}
